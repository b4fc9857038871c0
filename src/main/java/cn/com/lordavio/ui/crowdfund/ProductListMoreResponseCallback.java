/*
 * Loads further pages of the crowdfund product list. On every path the progress dialog closes and
 * the pull-to-refresh view ends its refresh. A reply with a "List" array has its parsed products
 * appended to items, and then the adapter is notified.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class ProductListMoreResponseCallback implements ResultCallback {
    final CrowdFund_QryListActivity activity;

    ProductListMoreResponseCallback(CrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON
                .parseObject(object.toString());
        // Unlike the first-page load, this reply skips checkResponse and does not update pageIndex
        // or totalPages. A missing "List" only ends the refresh.
        com.alibaba.fastjson.JSONArray array = jsonObject.getJSONArray("List");
        if (array == null) {
            activity.listView.onRefreshComplete();
            return;
        }
        cn.com.braretro.parser.CrowdFinancialParser parser = new cn.com.braretro.parser.CrowdFinancialParser();
        java.util.ArrayList<cn.com.braretro.entity.CrowdFinancialInfo> newItems = parser.parseCrowdFinancialInfos(array);
        activity.items.addAll(newItems);
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }
}
