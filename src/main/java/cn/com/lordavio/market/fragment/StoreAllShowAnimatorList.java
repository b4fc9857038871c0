package cn.com.lordavio.market.fragment;

import java.util.ArrayList;

// Rotates the arrow to 180 degrees and fades the overlay and dim views in
class StoreAllShowAnimatorList extends ArrayList {
	final StoreAll_ItemFragment fragment;
	
	StoreAllShowAnimatorList(StoreAll_ItemFragment fragment) {
		this.fragment = fragment;
		
		add(		com.nineoldandroids.a.q.a(fragment.arrowView, "rotation", new float[] { 0.0F, 180.0F })		.a(fragment.duration));
		add(		com.nineoldandroids.a.q.a(fragment.overlayView, "alpha", new float[] { 0.0F, 1.0F })		.a(fragment.interpolator));
		// The dim view stops at half alpha, while the overlay fades in to full alpha.
		add(		com.nineoldandroids.a.q.a(fragment.dimView, "alpha", new float[] { 0.0F, 0.5F })		.a(fragment.interpolator));
	}

}
