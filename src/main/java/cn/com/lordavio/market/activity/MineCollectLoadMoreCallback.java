/*
 * Handles a further page of goods favourites. On a passing response it advances productPage,
 * appends the parsed rows to products, and refreshes the adapter built by the first-page callback.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

import cn.com.braretro.parser.ShopGoodsCollectionParser;

/**
 * 商品收藏加载更多回调
 */
class MineCollectLoadMoreCallback implements ResultCallback {
    final MineCollectActivity activity;

    MineCollectLoadMoreCallback(MineCollectActivity minecollectactivity) {
        activity = minecollectactivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(jsonobject)) {
            JSONArray jsonarray = jsonobject.getJSONArray("List");
            MineCollectActivity minecollectactivity = activity;
            // productPage goes up only when the response passes checkResponse;
            // LoadMoreFooterListener compares it with shopCount.
            minecollectactivity.productPage = 1 + minecollectactivity.productPage;
            ArrayList arraylist = (new ShopGoodsCollectionParser()).parseShopGoodsCollections(jsonarray);
            // Needs products and productAdapter to exist already, which
            // MineCollectFirstPageCallback ensures only for a non-empty first page.
            activity.products.addAll(arraylist);
            activity.productAdapter.notifyDataSetChanged();
            activity.footerView.finishLoad();
        }
        // These run even when checkResponse fails, so every success ends the footer's loading
        // state; onFailure only dismisses the dialog.
        activity.productAdapter.notifyDataSetChanged();
        activity.footerView.finishLoad();
    }
}
