/*
 * Handles an order cancellation response for OrdersFragment: on acceptance it shows a toast, drops
 * the order at the captured group position from orderList, redraws the list and recomputes the
 * settlement state.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单回调
 */
class CancelOrderCallback implements ResultCallback {
    final OrdersFragment fragment;
    /**
     * Group index captured when the request was made; it must still point to the same order when
     * the response arrives.
     */
    private final int position;

    CancelOrderCallback(OrdersFragment fragment, int groupPosition) {
        this.fragment = fragment;
        position = groupPosition;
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
            ToastUtils.showToast(fragment.getActivity(), "取消订单成功", Toast.LENGTH_SHORT);

            List<OrderListInfo> tempList = new ArrayList<>();
            tempList.add((OrderListInfo) fragment.orderList.get(position));
            // removeAll drops every element equal to that order, not only the entry at position.
            fragment.orderList.removeAll(tempList);

            fragment.adapter.notifyDataSetChanged();

            fragment.refreshSettlement();
        }
    }
}
