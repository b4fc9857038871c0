package cn.com.braretro.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorDrawableFactory {
	private static SelectorDrawableFactory instance;
	
	public static SelectorDrawableFactory getInstance() {
		if (instance == null) {
			instance = new SelectorDrawableFactory();
		}
		return instance;
	}
	
	/**
	 * 为按钮添加按下和未按下图片效果: 按下时为变暗的背景
	 */
	public Drawable createSelector(Drawable drawable) {
		if (drawable == null || drawable.getConstantState() == null) {
			return drawable;
		}
		Drawable pressed = drawable.getConstantState().newDrawable().mutate();
		pressed.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
		selector.addState(new int[] {}, drawable);
		return selector;
	}
}
