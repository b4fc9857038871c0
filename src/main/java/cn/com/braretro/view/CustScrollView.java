package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * DragLayout页面中的ScrollView，滚到顶部/底部时由DragLayout接管拖动
 */
public class CustScrollView extends ScrollView {

	public CustScrollView(Context context) {
		super(context);
	}

	public CustScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
