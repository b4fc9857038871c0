/*
 * Starts one-shot property animations on a view with the nineoldandroids library. Each method
 * starts its animators and returns at once, with no listeners, so end states such as visibility
 * are never changed afterwards.
 */
package cn.com.braretro.util;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ViewAnimationUtils {
	/**
	 * Makes the view visible, then animates alpha from its current value down to 0 over the
	 * library's default duration.
	 */
	public static void fadeIn(View view) {
		view.setVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(view, "alpha", new float[] { ViewHelper.getAlpha(view), 0.0F }).start();
	}
	
	public static void rotate(View view, float degrees) {
		ObjectAnimator.ofFloat(view, "rotation", new float[] { ViewHelper.getRotation(view), degrees }).start();
	}
	
	/**
	 * Two independent animators with the same timing and interpolator scale both axes together.
	 */
	public static void scaleXY(View view, float from, float to, long duration, long startDelay, Interpolator interpolator) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", new float[] { from, to }).setDuration(duration);
		animator.setStartDelay(startDelay);
		animator.setInterpolator(interpolator);
		animator.start();
		animator = ObjectAnimator.ofFloat(view, "scaleY", new float[] { from, to }).setDuration(duration);
		animator.setStartDelay(startDelay);
		animator.setInterpolator(interpolator);
		animator.start();
	}
	
	public static void fadeInWithDelay(View view, float fromAlpha, long duration, long startDelay) {
		// Alpha is set before the view is shown, so during the start delay the view already sits
		// at fromAlpha instead of its previous value.
		ViewHelper.setAlpha(view, fromAlpha);
		view.setVisibility(View.VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[] { fromAlpha, 1.0F }).setDuration(duration);
		animator.setStartDelay(startDelay);
		animator.start();
	}
	
	public static void fadeOut(View view, long duration, long startDelay) {
		// The view is left visible, with alpha 0, when the animation ends.
		view.setVisibility(View.VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[] { ViewHelper.getAlpha(view), 0.0F }).setDuration(duration);
		animator.setStartDelay(startDelay);
		animator.start();
	}
	
	public static void slideIn(View view, float offset) {
		// Both slides start from a fixed value rather than the current translation, so a view that
		// is mid-slide jumps to that start.
		ObjectAnimator.ofFloat(view, "translationY", new float[] { offset, 0.0F }).start();
	}
	
	public static void slideOut(View view, float offset) {
		ObjectAnimator.ofFloat(view, "translationY", new float[] { 0.0F, offset }).start();
	}
}
