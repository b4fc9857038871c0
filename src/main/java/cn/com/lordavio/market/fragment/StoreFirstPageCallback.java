/*
 * Handles the first page of a store's goods. An accepted reply sets currentPage and pageCount from
 * "PageNum" and "PageCount" and parses goodsList. Only then does it call initViews, so the grid
 * starts with this page.
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.parser.ShopJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class StoreFirstPageCallback implements ResultCallback {

    final StoreHome_PagerFragment fragment;

    StoreFirstPageCallback(StoreHome_PagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponseDialog(object)) {
            // Both counters arrive as strings; Integer.parseInt throws NumberFormatException if
            // either is missing or not a whole number.
            fragment.currentPage = Integer.parseInt(object.getString("PageNum"));
            fragment.pageCount = Integer.parseInt(object.getString("PageCount"));
            fragment.goodsList = new ShopJsonParser().parseGoodsDetails(object);
            fragment.initViews();
        }
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
    }
}
