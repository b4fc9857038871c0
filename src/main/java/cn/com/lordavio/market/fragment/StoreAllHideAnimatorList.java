package cn.com.lordavio.market.fragment;

import java.util.ArrayList;

// Rotates the arrow back to 0 degrees and fades the overlay and dim views out
class StoreAllHideAnimatorList extends ArrayList {
	final StoreAll_ItemFragment fragment;
	
	StoreAllHideAnimatorList(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
		
		// Start values equal the end values of the show list, so hiding begins from the fully
		// shown state.
		add(		com.nineoldandroids.a.q.a(fragment.arrowView, "rotation", new float[] { 180.0F, 0.0F })		.a(fragment.duration));
		add(		com.nineoldandroids.a.q.a(fragment.overlayView, "alpha", new float[] { 1.0F, 0.0F })		.a(fragment.interpolator));
		add(		com.nineoldandroids.a.q.a(fragment.dimView, "alpha", new float[] { 0.5F, 0.0F })		.a(fragment.interpolator));
	}

}
