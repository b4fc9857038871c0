/*
 * Opens a store's main screen for a tapped store favourite, passing its shop id under "ShopId".
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.ShopStoreCollectionInfo;

/**
 * 门店收藏点击监听器，跳转至门店首页
 */
class StoreCollectItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MineCollectActivity activity;

    StoreCollectItemClickListener(MineCollectActivity minecollectactivity) {
        activity = minecollectactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes activity.shops, which MineStoreCollectLoadMoreCallback extends page
        // by page.
        ShopStoreCollectionInfo shopstorecollectioninfo = (ShopStoreCollectionInfo) activity.shops.get(i);
        Bundle bundle = new Bundle();
        bundle.putString("ShopId", shopstorecollectioninfo.getShopId());
        activity.startForwardIntent(cn.com.lordavio.market.activity.StoreMainActivity.class, bundle);
    }
}
