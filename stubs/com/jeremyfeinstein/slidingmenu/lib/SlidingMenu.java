/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), which
 * no registry serves: the members that the app calls. A FrameLayout holds the menu (the behind
 * view) under the content (the above view); showing the menu makes the behind view visible and
 * moves the content aside by the behind width, at once (no animation and no drag gestures: the
 * touch, fade and scroll-scale settings are only kept). attachToActivity moves the activity's
 * content view into this layout, as the library does.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final FrameLayout behind;
	private final AboveView above;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;
	private boolean showing;
	private boolean slidingEnabled = true;
	private int mode = LEFT;
	private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean fadeEnabled = true;
	private float fadeDegree;
	private float behindScrollScale;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		behind.setVisibility(View.INVISIBLE);
		above = new AboveView(context);
		addView(behind, new FrameLayout.LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
		addView(above, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Moves the activity's content views into the above view and puts this menu in their place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setMenu(int layoutResId) {
		setMenu(inflate(getContext(), layoutResId, null));
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public void setMode(int mode) {
		this.mode = mode;
		layoutBehind();
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		layoutBehind();
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void setBackgroundImage(int drawableResId) {
		setBackgroundResource(drawableResId);
	}

	public void setAboveCanvasTransformer(CanvasTransformer transformer) {
		above.transformer = transformer;
		above.invalidate();
	}

	public boolean isMenuShowing() {
		return showing;
	}

	public void showMenu() {
		if (showing) {
			return;
		}
		showing = true;
		behind.setVisibility(View.VISIBLE);
		above.setTranslationX(mode == RIGHT ? -menuWidth() : menuWidth());
		above.invalidate();
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void showContent() {
		if (!showing) {
			return;
		}
		showing = false;
		behind.setVisibility(View.INVISIBLE);
		above.setTranslationX(0);
		above.invalidate();
		if (closedListener != null) {
			closedListener.onClosed();
		}
	}

	public void toggle() {
		if (showing) {
			showContent();
		} else {
			showMenu();
		}
	}

	private int menuWidth() {
		return behindWidth >= 0 ? behindWidth : getWidth();
	}

	private void layoutBehind() {
		behind.setLayoutParams(new FrameLayout.LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT,
				mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
	}

	/** The content side: draws through the canvas transformer, by how far the menu is open. */
	static class AboveView extends FrameLayout {
		CanvasTransformer transformer;

		AboveView(Context context) {
			super(context);
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			if (transformer == null) {
				super.dispatchDraw(canvas);
				return;
			}
			canvas.save();
			transformer.transformCanvas(canvas, getTranslationX() != 0 ? 1f : 0f);
			super.dispatchDraw(canvas);
			canvas.restore();
		}
	}
}
