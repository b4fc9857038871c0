/*
 * Handles a keyword search inside one store for StoreMainActivity. A response that passes
 * checkResponseDialog yields the first result list and the paging numbers. These are stored on the
 * activity and then sent with the keyword, shop id and type to StoreSearchGoodsActivity.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.ShopJsonParser;

class StoreSearchCallback implements ResultCallback {
    final StoreMainActivity activity;
    private final String keyword;
    /**
     * Passed unchanged into the bundle's "Type" entry; the click and editor listeners give an
     * empty string.
     */
    private final String type;

    StoreSearchCallback(StoreMainActivity storeMainActivity, String keyword, String type) {
        this.activity = storeMainActivity;
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        // No screen is opened when checkResponseDialog rejects the response.
        if (activity.activity.checkResponseDialog(jsonobject)) {
            ShopJsonParser shopjsonparser = new ShopJsonParser();
            // parseGoodsDetails reads the whole response object, not a "List" array as the
            // favourites callbacks do.
            activity.resultList = shopjsonparser.parseGoodsDetails(jsonobject);
            // pageNum is read from "PageNum" and pageCount from "PageCount". Both must be
            // numeric strings, and parseInt throws otherwise.
            activity.pageNum = Integer.parseInt(jsonobject.getString("PageNum"));
            activity.pageCount = Integer.parseInt(jsonobject.getString("PageCount"));
            // obj is reused to hold the Bundle, hence the casts below.
            obj = new Bundle();
            ((Bundle) (obj)).putString("KeyWord", keyword);
            ((Bundle) (obj)).putString("ShopId", activity.shopId);
            ((Bundle) (obj)).putInt("PageNum", activity.pageNum);
            ((Bundle) (obj)).putInt("PageCount", activity.pageCount);
            ((Bundle) (obj)).putString("Type", type);
            ((Bundle) (obj)).putSerializable("SearchList", activity.resultList);
            activity.startForwardIntent(cn.com.lordavio.market.activity.StoreSearchGoodsActivity.class, ((Bundle) (obj)));
        }
    }
}
