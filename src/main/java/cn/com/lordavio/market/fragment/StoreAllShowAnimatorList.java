/*
 * Builds the three animators that open the store overlay, using the fragment's views and timing
 * values. It mirrors StoreAllHideAnimatorList, and the result is a raw ArrayList.
 */
package cn.com.lordavio.market.fragment;

import java.util.ArrayList;

// Rotates the arrow to 180 degrees and fades the overlay and dim views in
class StoreAllShowAnimatorList extends ArrayList {
	final StoreAll_ItemFragment fragment;
	
	StoreAllShowAnimatorList(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
		
		// The arrow turns from 0 to 180 degrees, the start value the hide list reverses from.
		add(		com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.arrowView, "rotation", new float[] { 0.0F, 180.0F })		.setDuration(fragment.duration));
		add(		com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.overlayView, "alpha", new float[] { 0.0F, 1.0F })		.setDuration(fragment.interpolator));
		// The dim view stops at half opacity, so content behind it stays partly visible.
		add(		com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.dimView, "alpha", new float[] { 0.0F, 0.5F })		.setDuration(fragment.interpolator));
	}

}
