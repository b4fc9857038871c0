/*
 * Appends the next page of transactions to the transaction list screen. An accepted reply's List
 * array is parsed and added to transList, then the refresh view is completed and the adapter
 * notified. On a failed call or a rejected reply, pageNum goes down by one and the refresh view is
 * still completed.
 */
package cn.com.lordavio.ui.baobaofund;

import cn.com.braretro.parser.FundTransListParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

/**
 * 基金交易明细查询回调
 *
 */
class FundTransDetailListCallback implements ResultCallback {

    final FundTransDetailListActivity activity;

    FundTransDetailListCallback(FundTransDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object object) {
        activity.activity.dismissDialog();
        // Rolls the page counter back one step; for example, a pageNum of 3 becomes 2 when this
        // load fails.
        activity.pageNum--;
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        JSONObject jsonObject = JSON.parseObject(object.toString());
        if (activity.activity.checkResponse(jsonObject)) {

            JSONArray jsonArray = jsonObject.getJSONArray("List");
            ArrayList transList = new FundTransListParser().parseTransList(jsonArray);
            // addAll appends, so earlier pages stay in the list.
            activity.transList.addAll(transList);
            //通知适配器
            activity.listView.onRefreshComplete();
            activity.adapter.notifyDataSetChanged();
        } else {
            // Rejected replies roll back pageNum the same way as failed calls.
            activity.pageNum--;
            activity.listView.onRefreshComplete();
        }
    }
}
