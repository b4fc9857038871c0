/*
 * Handles the reply that opens the order recycle screen. After a passing check, it reads the total
 * record count and page size and parses the orders with OrderJsonParser. It then starts
 * OrderRecycleActivity for a result with request code 101. The values travel in a Bundle stored
 * under the extra "Bundle".
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * OrdersActivity 跳转到回收站回调。
 */
class OrdersToRecycleCallback implements ResultCallback {

    final OrdersActivity activity;

    OrdersToRecycleCallback(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object message) {

        activity.activity.dismissDialog(); // 隐藏忙碌指示器。

    }

    @Override
    public void onSuccess(Object data) {

        activity.activity.dismissDialog(); // 隐藏忙碌指示器。

        //调用返回
        JSONObject responseData = JSON.parseObject(data.toString());
        // Inside this branch, getInteger yields Integer values that are unboxed into int. A
        // passing reply must therefore carry numeric recordNumber and pageSize.
        if (activity.activity.checkResponse(responseData)) {
            //获取总订单
            int recordNumber = responseData.getInteger("recordNumber");
            //获取每页大小
            int pageSize = responseData.getInteger("pageSize");
            Intent intent = new Intent(activity, OrderRecycleActivity.class);

            //解析json
            OrderFormInfo orderFormInfo = new OrderJsonParser().parseOrderList(responseData);
            Bundle bundle = new Bundle();
            bundle.putInt("int_zts", recordNumber); //总条数
            bundle.putInt("int_mys", pageSize);//每页大小
            bundle.putSerializable("orderFormInfo", orderFormInfo);//组
            intent.putExtra("Bundle", bundle);
            // REORDER_TO_FRONT brings an existing OrderRecycleActivity in the task to the front
            // instead of creating another instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivityForResult(intent, 101);

        }
    }

}
