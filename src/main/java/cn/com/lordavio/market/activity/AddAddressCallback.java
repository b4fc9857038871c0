/*
 * Handles the server reply to an add-address request for DeliverAddressAddActivity. Both outcomes
 * dismiss the progress dialog. A reply that passes checkResponse and has a non-empty "List" array
 * is parsed into distList and handed back to the caller, and the activity then closes.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.parser.OrderJsonParser;
import com.melvitix.http.client.ResultCallback;

/**
 * @ClassName: AddAddressCallback
 */
class AddAddressCallback implements ResultCallback {
    final DeliverAddressAddActivity activity;

    AddAddressCallback(DeliverAddressAddActivity addActivity) {
        activity = addActivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        // Dismissing first closes the dialog even when checkResponse rejects the body or the list
        // is empty.
        activity.activity.dismissDialog();

        JSONObject body = JSON.parseObject(obj.toString());
        if (!activity.activity.checkResponse(body)) {
            return;
        }

        JSONArray array = body.getJSONArray("List");
        // An empty list leaves the activity open with no result set.
        if (array.size() > 0) {
            activity.distList = new OrderJsonParser().parseDeliverAddresses(array);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("add_Addr", activity.distList);
            intent.putExtra("Bundle", bundle);
            // The caller gets result code 1012, with the list under "add_Addr" inside the "Bundle"
            // extra.
            activity.setResult(1012, intent);
            activity.finish();
        }
    }
}
