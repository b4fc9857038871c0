package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 筛选弹窗选项点击动画监听器
 */
class ItemClickAnimListener implements android.widget.AdapterView.OnItemClickListener {
    final FilterPopupWindow owner;

    ItemClickAnimListener(FilterPopupWindow filterpopupwindow) {
        owner = filterpopupwindow;
    }

    /**
     * The listener hears of the row at once. Its image is shown after 200 ms and then the popup
     * closes.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        owner.itemListener.onItemRemoved(i);
        ImageView imageview = (ImageView) view.findViewById(R.id.filter_item_check);
        imageview.postDelayed(new DelayedShowRunnable(this, imageview), 200L);
    }
}
