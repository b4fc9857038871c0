/*
 * Handles the first page of store favourites for MineCollectActivity. A passing response stores
 * pageSize, the record count and a page total. A non-empty "List" then replaces shops and installs
 * a new ShopCollectionAdapter on shopList.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.adapter.ShopCollectionAdapter;
import cn.com.braretro.parser.ShopCollectionParser;

class MineCollectShopCallback implements ResultCallback {
    final MineCollectActivity activity;

    MineCollectShopCallback(MineCollectActivity minecollectactivity) {
        activity = minecollectactivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        // obj is reused, first for the parsed JSONObject and later for the parser, hence the
        // casts.
        obj = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(((JSONObject) (obj)))) {
            activity.pageSize = Integer.parseInt(((JSONObject) (obj)).getString("pageSize"));
            activity.productCount = Integer.parseInt(((JSONObject) (obj)).getString("recordNumber"));
            // Same formula as the goods side: records divided by pageSize plus one, so 12 records
            // at 10 per page give 2 pages; a pageSize of 0 throws.
            activity.shopTotalPages = activity.productCount / activity.pageSize + 1;
            JSONArray jsonarray = ((JSONObject) (obj)).getJSONArray("List");
            // An empty list leaves shops, shopAdapter and shopDataLoaded unchanged.
            if (jsonarray.size() > 0) {
                activity.shopDataLoaded = false;
                obj = new ShopCollectionParser();
                activity.shops = ((ShopCollectionParser) (obj)).parseShopCollections(jsonarray);
                activity.shopAdapter = new ShopCollectionAdapter(activity, activity.shops, activity);
                activity.shopList.setAdapter(activity.shopAdapter);
            }
        }
    }
}
