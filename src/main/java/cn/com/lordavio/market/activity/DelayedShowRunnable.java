/*
 * Posted on an image view: when it runs it first makes that view visible and then calls onDismiss
 * on the listener's owner, so the image appears before the dismissal.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.ImageView;

class DelayedShowRunnable implements Runnable {
    final ItemClickAnimListener listener;
    private final ImageView imageView;

    DelayedShowRunnable(ItemClickAnimListener itemclickanimlistener, ImageView imageview) {
        this.listener = itemclickanimlistener;
        this.imageView = imageview;
    }

    public void run() {
        imageView.setVisibility(View.VISIBLE);
        listener.owner.onDismiss();
    }
}
