/*
 * Loads the first page of the crowdfund product list. After the progress dialog closes, a reply
 * that passes checkResponse sets the current page and the page count. If the list has products, a
 * new adapter is built over them; if it is empty, a notice is shown with no callback.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class ProductListResponseCallback implements ResultCallback {
    final CrowdFund_QryListActivity activity;

    ProductListResponseCallback(CrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON
                .parseObject(object.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            // PageNum and PageCount must be present as numeric strings, because Integer.parseInt
            // throws on null or non-numeric text.
            activity.pageIndex = Integer.parseInt(jsonObject
                    .getString("PageNum"));
            activity.totalPages = Integer.parseInt(jsonObject.getString("PageCount"));
            com.alibaba.fastjson.JSONArray array = jsonObject.getJSONArray("List");
            // "List" must be present too, because size() is called on it directly.
            if (array.size() > 0) {
                cn.com.braretro.parser.CrowdFinancialParser parser = new cn.com.braretro.parser.CrowdFinancialParser();
                activity.items = parser.parseCrowdFinancialInfos(array);
                activity.adapter = new cn.com.braretro.adapter.CrowdFinancialAdapter(activity.context, activity.items);
                activity.listView.setAdapter(activity.adapter);
            } else {
                // With a null callback the notice has no follow-up action. In contrast, the empty
                // case of the user's own list closes that screen.
                cn.com.braretro.util.DialogUtils.showNoticeDialog(activity,
                        "暂无可众筹产品", null);
            }
        }
    }
}
