/*
 * Handles a further page of orders requested by OrdersLoadMoreListener: on acceptance it counts
 * the page, appends its groups and children to the fragment's data, expands every group and ends
 * the footer's loading state.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单分页加载回调
 */
class OrderPageLoadCallback implements ResultCallback {
    final OrdersFragment fragment;

    OrderPageLoadCallback(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object retData) {
        fragment.activity.activity.dismissDialog();
        // The footer is released on failure too, so it does not stay in its loading state after an
        // error.
        fragment.footerView.finishLoad();
    }

    @Override
    public void onSuccess(Object retData) {
        fragment.activity.activity.dismissDialog();

        JSONObject json = JSONObject.parseObject(retData.toString());
        if (fragment.activity.activity.checkResponse(json)) {
            // This count is what OrdersLoadMoreListener compares against pageCount.
            fragment.loadedCount = fragment.loadedCount + 1;

            OrderJsonParser parser = new cn.com.braretro.parser.OrderJsonParser();
            OrderFormInfo orderFormInfo = parser.parseOrderList(json);
            ArrayList tempList = orderFormInfo.getGroupList();
            HashMap map = orderFormInfo.getChildMap();

            fragment.orderList.addAll(tempList);
            // putAll replaces any child entries whose keys already exist.
            fragment.orderItemMap.putAll(map);
            fragment.adapter.notifyDataSetChanged();

            // 展开所有组
            for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
                fragment.listView.expandGroup(i);
            }

            fragment.footerView.finishLoad();
        }
    }
}
