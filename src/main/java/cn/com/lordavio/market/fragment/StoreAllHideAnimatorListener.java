/*
 * Runs once the hide animation ends. It puts the overlay and dim views into a fixed hidden state
 * and enables goodsGrid again.
 */
package cn.com.lordavio.market.fragment;

import android.view.View;

class StoreAllHideAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final StoreAll_ItemFragment fragment;
	
	StoreAllHideAnimatorListener(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
	}
	
	// Hides the overlay and dim views and re-enables the action button
	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
		fragment.overlayView.setAlpha(0.0F);
		// GONE removes the views from layout and touch handling, and the zero alpha leaves them
		// transparent before any later show.
		fragment.overlayView.setVisibility(View.GONE);
		fragment.dimView.setVisibility(View.GONE);
		fragment.dimView.setAlpha(0.0F);
		// goodsGrid becomes enabled only after the animation has finished.
		fragment.goodsGrid.setEnabled(true);
	}

}
