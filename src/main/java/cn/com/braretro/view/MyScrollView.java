/*
 * Adds no behaviour of its own: both constructors only pass through to CustScrollView, so it acts
 * exactly as that parent.
 */
package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DragLayout页面中的ScrollView（即CustScrollView）
 */
public class MyScrollView extends CustScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
