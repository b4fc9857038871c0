/*
 * Opens the goods detail screen for a tapped goods favourite in MineCollectActivity, sending the
 * entry's cmid as the "CMID" string.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.ShopGoodsCollectionInfo;

/**
 * 商品收藏点击监听器，跳转至商品详情页面
 */
class GoodsCollectItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MineCollectActivity activity;

    GoodsCollectItemClickListener(MineCollectActivity minecollectactivity) {
        activity = minecollectactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes activity.products, which the first-page and load-more callbacks fill,
        // so it must match the adapter's current rows.
        ShopGoodsCollectionInfo shopgoodscollectioninfo = (ShopGoodsCollectionInfo) activity.products.get(i);
        Bundle bundle = new Bundle();
        // Uses the same "CMID" key as the floor and store search listeners, but it is stored here
        // with putString.
        bundle.putString("CMID", shopgoodscollectioninfo.getCmid());
        activity.startForwardIntent(cn.com.lordavio.market.activity.GoodsDetailActivity.class, bundle);
    }
}
