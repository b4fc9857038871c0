/*
 * Makes a province row's check image visible; ProvinceItemClickListener posts it 300 ms after a
 * tap.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * @ClassName: ProvinceShowViewRunnable
 */
class ProvinceShowViewRunnable implements Runnable {
    final ProvinceItemClickListener outer;
    private final ImageView imageView;

    ProvinceShowViewRunnable(ProvinceItemClickListener listener, ImageView view) {
        outer = listener;
        imageView = view;
    }

    @Override
    public void run() {
        // It runs on the view's thread through postDelayed, so touching the view here is allowed.
        imageView.setVisibility(View.VISIBLE);
    }
}
