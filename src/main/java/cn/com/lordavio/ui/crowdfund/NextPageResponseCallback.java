/*
 * Appends the next page of the user's crowdfund list. The progress dialog closes and the
 * pull-to-refresh view is told the refresh is done on every path. When the reply has a "List"
 * array, its parsed records are added to the existing items and the adapter is notified.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class NextPageResponseCallback implements ResultCallback {
    final MyCrowdFund_QryListActivity activity;

    NextPageResponseCallback(MyCrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object response) {
        activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.toString());
        // The reply is never passed to checkResponse. A reply without "List" only ends the refresh
        // and leaves items and the page counter unchanged.
        com.alibaba.fastjson.JSONArray array = jsonObject.getJSONArray("List");
        if (array == null) {
            activity.listView.onRefreshComplete();
            return;
        }
        cn.com.braretro.parser.CrowdFundConverter parser = new cn.com.braretro.parser.CrowdFundConverter();
        java.util.ArrayList<CrowdFundInfo> more = parser.parseCrowdFundDetailList(array);
        activity.items.addAll(more);
        // pagesAppended counts pages appended after the first, the same unit as pageCount.
        activity.pagesAppended = activity.pagesAppended + 1;
        activity.listView.onRefreshComplete();
        // The adapter was built over this same items list, so notifying it is enough to show the
        // appended rows.
        activity.adapter.notifyDataSetChanged();
    }
}
