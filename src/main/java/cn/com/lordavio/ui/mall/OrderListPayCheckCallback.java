/*
 * Handles the response of a repeat-payment request for OrdersFragment with the same steps as
 * OrderListPayCallback: close the dialog, validate, parse "orderList" with
 * RefundParser.parseOrderQueries and open GoodBuyConfirmActivity.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;

import cn.com.braretro.parser.RefundParser;
import cn.com.lordavio.market.activity.GoodBuyConfirmActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

/**
 * 重新支付回调
 */
class OrderListPayCheckCallback implements ResultCallback {
    final OrdersFragment fragment;

    OrderListPayCheckCallback(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object retData) {
        fragment.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        fragment.activity.dismissDialog();

        JSONObject json = JSON.parseObject(retData.toString());
        if (fragment.activity.checkResponse(json)) {
            String orderItem = "orderList";
            JSONArray array = json.getJSONArray(orderItem);
            // Only a non-empty array leads anywhere; zero orders leave the fragment as it was.
            if (array.size() > 0) {
                String balance = json.getString("payUseAmount");
                RefundParser parser = new cn.com.braretro.parser.RefundParser();
                ArrayList goodsList = parser.parseOrderQueries(array);

                Bundle params = new Bundle();
                // The Bundle keys mirror the response field names; the list is stored as
                // Serializable, so its entries must be serializable too.
                params.putSerializable(orderItem, goodsList);
                params.putString("payUseAmount", balance);
                fragment.startForwardIntent(GoodBuyConfirmActivity.class, params);
            }
        }
    }
}
