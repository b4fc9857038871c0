/*
 * Handles a request's reply for OrdersFragment. The busy dialog, reached through
 * fragment.activity.activity, is always dismissed. Only a reply that passes checkResponse triggers
 * reloadOrders, and its body is otherwise unused.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * OrdersFragment 刷新订单列表结果回调。
 */
class OrdersFragmentRefreshCallback implements ResultCallback {

    final OrdersFragment fragment;

    OrdersFragmentRefreshCallback(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object message) {

        fragment.activity.activity.dismissDialog();

    }

    @Override
    public void onSuccess(Object data) {

        fragment.activity.activity.dismissDialog();
        JSONObject responseData = JSONObject.parseObject(data.toString());
        if (!fragment.activity.activity.checkResponse(responseData)) return;

        fragment.reloadOrders();

    }

}
