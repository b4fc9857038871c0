/*
 * Handles one page of orders loaded for OrderRecycleActivity. On a passing check it counts the
 * page and parses groups and their children with OrderJsonParser. It appends them to groupList and
 * childMap, refreshes the adapter and expands every group. The footer's loading state is finished
 * on each path.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * OrderRecycleActivity 加载订单回调。
 */
class OrderRecycleListCallback implements ResultCallback {

    final OrderRecycleActivity activity;

    OrderRecycleListCallback(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object message) {

        activity.activity.dismissDialog();
        activity.footerView.finishLoad();

    }

    @Override
    public void onSuccess(Object data) {

        activity.activity.dismissDialog();
        JSONObject responseData = JSONObject.parseObject(data.toString());


        if (!activity.activity.checkResponse(responseData)) {
            activity.footerView.finishLoad();
            return;
        }

        // pageNumber advances only after a passing check, so the load-more listener computes its
        // next start index from pages actually received.
        activity.pageNumber++;

        OrderFormInfo orderFormInfo = new OrderJsonParser().parseOrderList(responseData);
        ArrayList groupArray = orderFormInfo.getGroupList();
        HashMap groupSubArray = orderFormInfo.getChildMap();

        activity.groupList.addAll(groupArray);
        activity.childMap.putAll(groupSubArray);
        activity.adapter.notifyDataSetChanged();

        // 展开订单列表。
        for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
            // Expansion runs after notifyDataSetChanged, so getGroupCount already includes the
            // newly appended page.
            activity.listView.expandGroup(i);
        }

        activity.footerView.finishLoad();

    }

}
