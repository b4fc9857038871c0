/*
 * Handles the store info request for StoreMainActivity. The dialog is dismissed on either outcome,
 * and a response that passes checkResponseDialog is parsed into shopInfo before the fragments are
 * set up.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.ShopJsonParser;

class StoreInfoCallback implements ResultCallback {
    final StoreMainActivity activity;

    StoreInfoCallback(StoreMainActivity storeMainActivity) {
        this.activity = storeMainActivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponseDialog(jsonobject)) {
            // shopInfo is assigned first, so it is in place when setupFragments runs; a rejected
            // response sets up no fragments.
            activity.shopInfo = (new ShopJsonParser()).parseShopPre(jsonobject);
            activity.setupFragments();
        }
    }
}
