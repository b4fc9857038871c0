/*
 * Opens the goods detail screen for a tapped floor row, passing that row's reSeq value under the
 * "CMID" key.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.FloorInfo;

/**
 * 楼层专区列表项点击监听器，跳转至商品详情页面
 */
class FloorItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HomeFloorListActivity activity;

    FloorItemClickListener(HomeFloorListActivity homefloorlistactivity) {
        activity = homefloorlistactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // Position i indexes activity.goodsList directly, so that list must be the one the adapter
        // is currently showing; FloorListCallback replaces it before calling setupAdapter.
        bundle.putSerializable("CMID", ((FloorInfo) activity.goodsList.get(i)).getReSeq());
        activity.startForwardIntent(cn.com.lordavio.market.activity.GoodsDetailActivity.class, bundle);
    }
}
