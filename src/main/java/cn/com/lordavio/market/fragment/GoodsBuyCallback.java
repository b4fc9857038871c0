/*
 * Turns a successful buy request into navigation. After the dialog closes and checkResponse
 * accepts the reply, OrderJsonParser builds an OrderFormInfo from it, which is handed to
 * GoodsBuyEnterActivity. A failure only closes the dialog.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;
import cn.com.lordavio.market.activity.GoodsBuyEnterActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class GoodsBuyCallback implements ResultCallback {

    final GoodsDetailFragment fragment;

    GoodsBuyCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponse(object)) {
            OrderFormInfo orderInfo = new OrderJsonParser().parseOrderForm(object);
            Bundle bundle = new Bundle();
            // The receiving activity must read the order back under the key "OrderFormInfo"; it is
            // passed as a Serializable.
            bundle.putSerializable("OrderFormInfo", orderInfo);
            fragment.startForwardIntent(GoodsBuyEnterActivity.class, bundle);
        }
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
    }

}
