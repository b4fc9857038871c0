/*
 * Handles the first page of goods favourites for MineCollectActivity. A passing response sets the
 * paging fields. A non-empty "List" then replaces products, gets a new CollectionAdapter on the
 * grid, and installs LoadMoreFooterListener, which compares productPage with the page total stored
 * here.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.adapter.CollectionAdapter;
import cn.com.braretro.parser.ShopGoodsCollectionParser;

class MineCollectFirstPageCallback implements ResultCallback {
    final MineCollectActivity activity;

    MineCollectFirstPageCallback(MineCollectActivity minecollectactivity) {
        activity = minecollectactivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        obj = obj.toString();
        JSONObject jsonobject = JSON.parseObject(((String) (obj)));
        if (activity.activity.checkResponse(jsonobject)) {
            // pageIndex receives the response's pageSize, and productTotalPages receives its
            // recordNumber; both must be numeric strings.
            activity.pageIndex = Integer.parseInt(jsonobject.getString("pageSize"));
            activity.productTotalPages = Integer.parseInt(jsonobject.getString("recordNumber"));
            // Integer division plus one: 45 records at 20 per page give 45/20+1 = 3, 40 records
            // also give 3, and a pageSize of 0 throws ArithmeticException.
            activity.shopCount = activity.productTotalPages / activity.pageIndex + 1;
            JSONArray jsonarray = jsonobject.getJSONArray("List");
            if (jsonarray.size() > 0) {
                activity.productDataLoaded = false;
                activity.products = (new ShopGoodsCollectionParser()).parseShopGoodsCollections(jsonarray);
                activity.productAdapter = new CollectionAdapter(activity, activity.products, activity);
                activity.productGrid.setAdapter(activity.productAdapter);
                // The load-more listener is set only when the first page had rows, so an empty
                // first page leaves the footer without it.
                activity.footerView.setOnLoadListener(new LoadMoreFooterListener(this));
            }
        }
    }
}
