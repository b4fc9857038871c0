/*
 * Makes a district row's check image visible; DistrictItemClickListener posts it 300 ms after a
 * tap, on the view's own thread.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * @ClassName: ShowViewRunnable2
 */
class ShowViewRunnable2 implements Runnable {
    final DistrictItemClickListener outer;
    private final ImageView imageView;

    ShowViewRunnable2(DistrictItemClickListener listener, ImageView view) {
        outer = listener;
        imageView = view;
    }

    @Override
    public void run() {
        imageView.setVisibility(View.VISIBLE);
    }
}
