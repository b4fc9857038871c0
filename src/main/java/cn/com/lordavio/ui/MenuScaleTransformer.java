/*
 * Sliding-menu canvas transformer that shrinks the content as the menu opens, pivoting on the
 * right edge at half height. The scale is 1 - 0.25 × percentOpen, so 0.5 open gives 0.875 and
 * fully open gives 0.75.
 */
package cn.com.lordavio.ui;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuScaleTransformer implements SlidingMenu.CanvasTransformer {

	final MainActivity activity;

	MenuScaleTransformer(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		float f = (float) (1.0 - percentOpen * 0.25);
		int center = canvas.getHeight() / 2;
		canvas.scale(f, f, canvas.getWidth(), center);
	}
}
