/*
 * Handles the delete reply for the utility record list, closing the progress dialog in both
 * callbacks.
 */
package cn.com.lordavio.ui.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RecordQryDeleteResponseHandler implements ResultCallback {
    final RecordQryDeleteClickListener owner;

    RecordQryDeleteResponseHandler(RecordQryDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Object data) {
        owner.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        owner.activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());
        if (owner.activity.activity.checkResponse(json)) {
            // An accepted delete calls loadRecords, which posts the query again and rebuilds
            // records, filteredRecords and the adapter; a rejected one leaves the list untouched.
            owner.activity.loadRecords();
        }
    }
}
