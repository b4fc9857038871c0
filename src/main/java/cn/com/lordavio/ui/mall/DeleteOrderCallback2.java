/*
 * Handles an order deletion response for OrdersFragment: the dialog is closed whatever the
 * outcome, and on acceptance the order at the captured position is removed, the adapter redrawn
 * and the settlement state recomputed.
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
 * 删除订单回调
 */
class DeleteOrderCallback2 implements ResultCallback {
    final OrdersFragment fragment;
    /**
     * Index into fragment.orderList fixed at construction; it is read only after the server
     * accepts, so the list must not shift in between.
     */
    private final int position;

    // constructor
    DeleteOrderCallback2(OrdersFragment fragment, int groupPosition) {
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
            ToastUtils.showToast(fragment.getActivity(), "删除订单成功", Toast.LENGTH_SHORT);

            List<OrderListInfo> tempList = new ArrayList<OrderListInfo>();
            tempList.add((OrderListInfo) fragment.orderList.get(position));
            // Removal is by equality, so duplicate entries of the same order would all go.
            fragment.orderList.removeAll(tempList);

            fragment.adapter.notifyDataSetChanged();

            fragment.refreshSettlement();
        }
    }
}
