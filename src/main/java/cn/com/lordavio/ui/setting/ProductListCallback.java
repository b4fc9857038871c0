/*
 * Fills NewListActivity's market tab from the product-message reply. An accepted reply sets
 * recordNumber, pageSize and pageCount for later load-more requests. It then parses the "json"
 * array into marketList and binds a new MessageAdapter to refreshListView. An accepted reply with
 * no rows shows the hint text and hides both layouts. The dialog is closed before any parsing.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.adapter.MessageAdapter;
import cn.com.braretro.parser.NoticeParser;

class ProductListCallback implements ResultCallback {
    final NewListActivity owner;

    ProductListCallback(NewListActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object responseString) {
        owner.activity.dismissDialog();
        JSONObject responseObject = JSON.parseObject(responseString.toString());
        if (owner.activity.checkResponse(responseObject)) {
            // pageCount counts the pages after the first. 25 records at 10 per page gives 25/10 =
            // 2; 30 gives 3 − 1 = 2; 5 gives 0. pageSize must be non-zero.
            owner.recordNumber = Integer.parseInt(responseObject
                    .getString("recordNumber"));
            // Both values arrive as strings, and Integer.parseInt throws NumberFormatException if
            // either is missing or non-numeric.
            owner.pageSize = Integer.parseInt(responseObject
                    .getString("pageSize"));
            owner.pageCount = owner.recordNumber / owner.pageSize;
            if (owner.pageCount != 0 && owner.recordNumber % owner.pageSize == 0) {
                owner.pageCount--;
            }
            // Rows are read from the "json" key here, while the notice reply uses "List".
            JSONArray jsonArray = responseObject.getJSONArray("json");
            if (jsonArray.size() > 0) {
                NoticeParser parser = new NoticeParser();
                // marketList is replaced here. RecordPageCallback later appends further pages to
                // this same list and notifies this same adapter.
                owner.marketList = parser.parseMessages(jsonArray);
                owner.marketAdapter = new MessageAdapter(owner,
                        owner.marketList);
                owner.refreshListView.setAdapter(owner.marketAdapter);
            } else {
                owner.hintView.setText("暂无产品消息");
                owner.hintView.setVisibility(View.VISIBLE);
                owner.marketLayout.setVisibility(View.GONE);
                owner.listLayout.setVisibility(View.GONE);
            }
        }
    }
}
