/*
 * Handles the server reply to a batch delete in OrderRecycleActivity. The dialog is dismissed
 * first on both paths. Only after a passing response check does it show a toast, drop every
 * checked order from groupList, refresh the adapter and recount through calculateSize.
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
 * OrderRecycleActivity 删除订单回调。
 */
class OrderRecycleDeleteCallback implements ResultCallback {

    final OrderRecycleActivity activity;

    OrderRecycleDeleteCallback(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object message) {

        activity.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Object data) {

        activity.activity.dismissDialog();
        JSONObject responseData = JSON.parseObject(data.toString());

        if (!activity.activity.checkResponse(responseData)) return;

        ToastUtils.showToast(activity.activity, "删除订单成功", Toast.LENGTH_SHORT);
        // Checked orders are gathered first and removed afterwards, because removing from
        // groupList while the index loop walks it would skip the entry after each removal.
        List<OrderListInfo> list = new ArrayList<>();
        for (int i = 0; i < activity.groupList.size(); i++) {

            OrderListInfo order = activity.groupList.get(i);
            if (!order.isCheckMap()) continue;

            list.add(order);

        }
        activity.groupList.removeAll(list);
        activity.adapter.notifyDataSetChanged();
        activity.calculateSize();

    }

}
