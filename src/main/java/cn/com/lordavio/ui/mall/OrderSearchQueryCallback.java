/*
 * Handles one page of search results for OrderSearchActivity. A passing check advances pageIndex,
 * then the parsed groups and children are appended to groupList and childMap. The adapter is
 * refreshed and all groups are expanded. Every path dismisses the dialog and finishes the footer's
 * loading state.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * OrderSearchActivity 查询订单结果回调。
 */
class OrderSearchQueryCallback implements ResultCallback {

    final OrderSearchActivity activity;

    OrderSearchQueryCallback(OrderSearchActivity activity) {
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

        // 解析返回数据。
        activity.pageIndex++;
        OrderFormInfo orderFormInfo = new OrderJsonParser().parseOrderList(responseData);
        ArrayList groupArray = orderFormInfo.getGroupList();
        HashMap groupSubArray = orderFormInfo.getChildMap();

        // Results are appended, not replaced, so earlier pages stay in the list below the new one.
        activity.groupList.addAll(groupArray);
        activity.childMap.putAll(groupSubArray);
        activity.adapter.notifyDataSetChanged();

        // 展开订单列表。
        for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
            // Expanding after notifyDataSetChanged lets getGroupCount include the new page. Groups
            // from earlier pages are expanded again, which leaves already open ones as they are.
            activity.listView.expandGroup(i);
        }

        activity.footerView.finishLoad();

    }

}
