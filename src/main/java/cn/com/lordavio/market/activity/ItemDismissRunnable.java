/*
 * Delayed step posted by ItemClickAnimator. It makes the clicked row's selected_view visible, then
 * calls the popup's onDismiss.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.ImageView;

class ItemDismissRunnable implements Runnable {

	final ItemClickAnimator parent;
	
	private final ImageView imageView;

	ItemDismissRunnable(ItemClickAnimator parent,ImageView imageView) {
		this.parent = parent;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		imageView.setVisibility(View.VISIBLE);
		parent.popup.onDismiss();
	}

}
