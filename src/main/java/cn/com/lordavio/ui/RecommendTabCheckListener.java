package cn.com.lordavio.ui;

import android.widget.RadioGroup;

/**
 * A checked tab moves the pager to the page at the same position.
 */
class RecommendTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final RecommendFragment fragment;
	RecommendTabCheckListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.fragment.showPage(group.indexOfChild(group.findViewById(checkedId)));
	}
}
