/*
 * Switches the goods view between its two tabs. The detail tab shows tabContent1 and scrollView,
 * and the review tab shows tabContent2 and scrollView2. The checked tab's text turns red and the
 * other turns gray. Checking the review tab also asks the fragment to load comments.
 */
package cn.com.lordavio.market.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.lordavio.R;

class GoodsVerticalTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final GoodsVerticalFragment fragment;
	
	GoodsVerticalTabCheckListener(GoodsVerticalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkId) {
		// Any other checked id leaves the views unchanged.
		switch(checkId) {
			case R.id.rb_sc_detail://商品图片信息
				fragment.tabContent2.setVisibility(View.INVISIBLE);
				fragment.tabContent1.setVisibility(View.VISIBLE);
				fragment.scrollView2.setVisibility(View.GONE);
				fragment.scrollView.setVisibility(View.VISIBLE);
				fragment.tabFirst.setTextColor(Color.parseColor("#ff0000"));
				fragment.tabSecond.setTextColor(Color.parseColor("#666666"));
				
				fragment.scrollView.smoothScrollTo(0, 0);

				break;
				//用户评价信息
			case R.id.rb_sc_buy:
				// The second scroll view is reset to the top before it becomes visible, whereas
				// the first tab resets after showing its view.
				fragment.scrollView2.smoothScrollTo(0, 0);
				fragment.tabContent1.setVisibility(View.INVISIBLE);
				fragment.tabContent2.setVisibility(View.VISIBLE);
				fragment.scrollView.setVisibility(View.GONE);
				fragment.scrollView2.setVisibility(View.VISIBLE);
				fragment.tabSecond.setTextColor(Color.parseColor("#ff0000"));
				fragment.tabFirst.setTextColor(Color.parseColor("#666666"));
				
				// Runs on every check of this tab, so switching back and forth requests comments
				// again each time.
				fragment.loadComments();//加载评论

				break;
			
		}

	}

}
