/*
 * Handles the first page of the order list: it reads the paging counts, replaces the fragment's
 * group list and child map with the parsed page, then wires listeners and builds the adapter.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 订单分页回调
 */
class OrderPageCallback implements ResultCallback {
    final OrdersFragment fragment;

    OrderPageCallback(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object retData) {
        fragment.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        fragment.activity.activity.dismissDialog();
        JSONObject json = JSONObject.parseObject(retData.toString());

        if (fragment.activity.activity.checkResponse(json)) {
            fragment.totalCount = json.getInteger("recordNumber");
            fragment.pageSize = json.getInteger("pageSize");
            // pageCount counts the pages after the first: 25 records of 10 give 2; 20 records give
            // 2, then 1; 0 records give 0. A pageSize of 0 throws ArithmeticException here.
            fragment.pageCount = fragment.totalCount / fragment.pageSize;
            if (fragment.pageCount != 0 && fragment.totalCount % fragment.pageSize == 0) {
                fragment.pageCount = fragment.pageCount - 1;
            }

            OrderJsonParser parser = new cn.com.braretro.parser.OrderJsonParser();
            fragment.orderForm = parser.parseOrderList(json);
            fragment.orderList = fragment.orderForm.getGroupList();
            fragment.orderItemMap = fragment.orderForm.getChildMap();

            // initListeners runs before setupAdapter, and both see the freshly parsed data.
            fragment.initListeners();

            fragment.setupAdapter();
        }
    }
}
