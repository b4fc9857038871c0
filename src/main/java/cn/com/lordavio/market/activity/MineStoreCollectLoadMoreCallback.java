/*
 * Handles a further page of store favourites for the pull-to-refresh shopList. A passing response
 * advances shopPage and appends the parsed rows to shops. Both success and failure complete the
 * list's refresh.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

import cn.com.braretro.parser.ShopCollectionParser;

class MineStoreCollectLoadMoreCallback implements ResultCallback {
    final MineCollectActivity activity;

    MineStoreCollectLoadMoreCallback(MineCollectActivity minecollectactivity) {
        activity = minecollectactivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
        // Ends the pull on failure as well as on success.
        activity.shopList.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(jsonobject)) {
            MineCollectActivity minecollectactivity = activity;
            // shopPage goes up only when the response passes checkResponse.
            minecollectactivity.shopPage = 1 + minecollectactivity.shopPage;
            JSONArray jsonarray = jsonobject.getJSONArray("List");
            ShopCollectionParser shopcollectionparser = new ShopCollectionParser();
            ArrayList arraylist = shopcollectionparser.parseShopCollections(jsonarray);
            activity.shops.addAll(arraylist);
        }
        // Runs even after a failed checkResponse, and shopAdapter must already exist;
        // MineCollectShopCallback creates it only for a non-empty first page.
        activity.shopAdapter.notifyDataSetChanged();
        activity.shopList.onRefreshComplete();
    }
}
