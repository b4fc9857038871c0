/*
 * Builds the three animators that close the store overlay, reading the views and timing values
 * from the fragment. The list is a raw ArrayList, so whoever plays it must cast each element to an
 * animator.
 */
package cn.com.lordavio.market.fragment;

import java.util.ArrayList;

// Rotates the arrow back to 0 degrees and fades the overlay and dim views out
class StoreAllHideAnimatorList extends ArrayList {
	final StoreAll_ItemFragment fragment;
	
	StoreAllHideAnimatorList(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
		
		// Rotation runs from 180 to 0 degrees, the reverse of the show list, so the arrow ends
		// where it started.
		add(		com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.arrowView, "rotation", new float[] { 180.0F, 0.0F })		.setDuration(fragment.duration));
		add(		com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.overlayView, "alpha", new float[] { 1.0F, 0.0F })		.setDuration(fragment.interpolator));
		// The dim view fades from 0.5, the alpha the show list leaves it at.
		add(		com.nineoldandroids.animation.ObjectAnimator.ofFloat(fragment.dimView, "alpha", new float[] { 0.5F, 0.0F })		.setDuration(fragment.interpolator));
	}

}
