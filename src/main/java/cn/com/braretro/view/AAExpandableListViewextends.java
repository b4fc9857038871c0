package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可嵌套在ScrollView中完整展开的ExpandableListView
 */
public class AAExpandableListViewextends extends ExpandableListView {

	public AAExpandableListViewextends(Context context) {
		super(context);
	}

	public AAExpandableListViewextends(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
