/*
 * Handles the reply to an order search started from OrdersActivity. After a passing check, it
 * packs the record count, page size, current search text and parsed OrderFormInfo into a Bundle.
 * It then opens OrderSearchActivity through startForwardIntent. The busy dialog is dismissed on
 * both success and failure.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * OrdersActivity 跳转到搜索回调。
 */
class OrdersToSearchCallback implements ResultCallback {

    final OrdersActivity activity;

    OrdersToSearchCallback(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object message) {

        activity.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Object data) {

        activity.activity.dismissDialog();
        JSONObject responseData = JSONObject.parseObject(data.toString());
        if (activity.activity.checkResponse(responseData)) {
            //获取总订单
            int recordNumber = responseData.getInteger("recordNumber");
            //获取每页数据条数
            int pageSize = responseData.getInteger("pageSize");
            //解析json
            OrderFormInfo orderFormInfo = new OrderJsonParser().parseOrderList(responseData);
            Bundle args = new Bundle();
            args.putInt("RecordNumber", recordNumber); // 总条数
            args.putInt("Pagersize", pageSize); //每页数据条数
            // The keyword is read when the reply arrives, so any edits made to the search box
            // while the request was running are what gets passed on.
            args.putString("KeyWord", activity.searchEdit.getText().toString()); // 关键字
            args.putSerializable("OrderFormInfo", orderFormInfo); // 包含订单列表的对象
            activity.startForwardIntent(OrderSearchActivity.class, args);

        }

    }

}
