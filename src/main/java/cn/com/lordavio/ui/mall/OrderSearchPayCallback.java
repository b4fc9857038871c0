/*
 * Handles the reply for an unfinished payment in OrderSearchActivity. After a passing check and a
 * non-empty "orderList", it converts the orders with RefundParser. It then opens
 * GoodBuyConfirmActivity, passing the list and "payUseAmount" in a Bundle.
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
 * OrderSearchActivity 未完成的支付回调
 */
class OrderSearchPayCallback implements ResultCallback {

    final OrderSearchActivity activity;

    OrderSearchPayCallback(OrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object message) {

        activity.dismissDialog();

    }

    @Override
    public void onSuccess(Object data) {

        activity.dismissDialog();
        JSONObject responseData = JSON.parseObject(data.toString());

        if (!activity.checkResponse(responseData)) return;

        JSONArray informationList = responseData.getJSONArray("orderList");
        // An empty order list ends here with no navigation and no message.
        if (informationList.size() <= 0) return;

        String free = responseData.getString("payUseAmount");
        ArrayList query = new RefundParser().parseOrderQueries(informationList);
        Bundle bundle = new Bundle();
        // putSerializable receives the parsed ArrayList, while the amount is passed on as the raw
        // string from the reply without conversion.
        bundle.putSerializable("orderList", query);
        bundle.putString("payUseAmount", free);
        activity.startForwardIntent(GoodBuyConfirmActivity.class, bundle);

    }

}
