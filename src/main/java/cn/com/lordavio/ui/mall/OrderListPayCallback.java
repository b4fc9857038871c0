/*
 * Handles a pay request response for OrdersFragment: after the dialog is closed, an accepted
 * response with at least one entry in "orderList" is parsed into goods and forwarded, together
 * with the "payUseAmount" string, to GoodBuyConfirmActivity.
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
 * 订单列表支付
 */
class OrderListPayCallback implements ResultCallback {
    final OrdersFragment fragment;

    OrderListPayCallback(OrdersFragment fragment) {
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
            // An empty order array ends here with no screen change and no message.
            if (array.size() > 0) {
                String balance = json.getString("payUseAmount");
                RefundParser parser = new cn.com.braretro.parser.RefundParser();
                ArrayList goodsList = parser.parseOrderQueries(array);

                Bundle params = new Bundle();
                // The parsed list goes under the same "orderList" key it was read from, and
                // payUseAmount is passed through as text without formatting.
                params.putSerializable(orderItem, goodsList);
                params.putString("payUseAmount", balance);
                fragment.startForwardIntent(GoodBuyConfirmActivity.class, params);
            }
        }
    }
}
