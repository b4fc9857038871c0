/*
 * Appends a further page of products for FinancialQryActivity. Both outcomes end the list's
 * pull-to-refresh state and dismiss the dialog, and an accepted reply adds the parsed List items
 * to dataList and notifies the adapter.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class ProductListPageCallback implements ResultCallback{
    final FinancialQryActivity owner;
    ProductListPageCallback(FinancialQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        owner.listView.onRefreshComplete();
        owner.activity.dismissDialog();
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        owner.listView.onRefreshComplete();
        owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        if(owner.activity.checkResponse(response)) {
            JSONArray list = response.getJSONArray("List");
            ArrayList<FinancialInfo> newlist = new FinancialInfoParser().parseInfoList(list);
            // dataList and adapter must already be set by ProductListCallback; the new items
            // extend them rather than replace them.
            owner.dataList.addAll(newlist);
            owner.adapter.notifyDataSetChanged();
            // Each appended page raises nextPageNum by one, so from 4 it becomes 5.
            owner.nextPageNum = owner.nextPageNum + 1;
        }
    }
}
