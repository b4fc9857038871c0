/*
 * Handles the delete reply for the phone record list, closing the progress dialog in both
 * callbacks.
 */
package cn.com.lordavio.ui.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PhoneQryDeleteResponseHandler implements ResultCallback {
    final PhoneQryDeleteClickListener owner;

    PhoneQryDeleteResponseHandler(PhoneQryDeleteClickListener owner) {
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
            // An accepted delete calls queryRecords to fetch the whole list again rather than
            // removing the row locally; a rejected reply leaves the list as it was.
            owner.activity.queryRecords();
        }
    }
}
