/*
 * Handles the server reply to deleting a single order in OrderSearchActivity. After dismissing the
 * dialog and a passing response check, it shows a toast, removes the order at the stored position
 * from groupList and refreshes the adapter. A failure only dismisses the dialog.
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
 * OrderSearchActivity 请求删除单个订单回调。
 */
class OrderSearchDeleteOrderCallback implements ResultCallback {

    final OrderSearchActivity activity;
    /**
     * Group index captured when the delete was requested. The list must not have shifted before
     * the reply arrives, or a different order is removed.
     */
    private final int position;

    OrderSearchDeleteOrderCallback(OrderSearchActivity activity, int position) {
        this.activity = activity;
        this.position = position;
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

        ToastUtils.showToast(activity.activity, "删除订单成功", Toast.LENGTH_SHORT);
        List<OrderListInfo> list = new ArrayList<>();
        list.add(activity.groupList.get(position));
        activity.groupList.removeAll(list);
        activity.adapter.notifyDataSetChanged();

    }

}
