package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

/**
 * Loads the first page of crowdfunds and works out how many more pages can follow.
 */
class PagedListResponseCallback implements ResultCallback {
    final MyCrowdFund_QryListActivity activity;

    PagedListResponseCallback(MyCrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            String size = jsonObject.getString("recordNumber");
            // recordNumber and pageSize hold the fields of the same names. A missing field leaves
            // the previous value in place.
            if (size != null) {
                activity.recordNumber = Integer.parseInt(size);
            }
            String step = jsonObject.getString("pageSize");
            if (step != null) {
                activity.pageSize = Integer.parseInt(step);
            }
            // pageCount is the number of pages after the first, and pageSize must be nonzero.
            // With 10 per page, 25 records give 2, 20 give 2 then 1, and 5 give 0.
            activity.pageCount = activity.recordNumber / activity.pageSize;
            // The zero check keeps an empty result at 0 rather than -1.
            if (activity.pageCount != 0 && activity.recordNumber % activity.pageSize == 0) {
                activity.pageCount = activity.pageCount - 1;
            }
            com.alibaba.fastjson.JSONArray array = jsonObject.getJSONArray("List");
            // An empty list shows a notice whose confirm closes this screen.
            if (array.size() > 0) {
                cn.com.braretro.parser.CrowdFundConverter parser = new cn.com.braretro.parser.CrowdFundConverter();
                activity.items = parser.parseCrowdFundDetailList(array);
                activity.adapter = new cn.com.braretro.adapter.CrowdFundAdapter(activity.context, activity.items);
                activity.listView.setAdapter(activity.adapter);
            } else {
                cn.com.braretro.util.DialogUtils.showNoticeDialog(activity,
                        "没有众筹产品", new EmptyListDialogCallback(this));
            }
        }
    }
}
