/*
 * Handles the region-list reply for DeliverAddressAddActivity. After the dialog is dismissed and
 * checkResponse passes, a non-empty "list" array is parsed into provinceList and sets
 * isDefaultFlag true. An empty array sets isDefaultFlag false.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.parser.RegionParser;
import com.melvitix.http.client.ResultCallback;

/**
 * @ClassName: AddressLoadCallback2
 */
class AddressLoadCallback2 implements ResultCallback {
    final DeliverAddressAddActivity activity;

    AddressLoadCallback2(DeliverAddressAddActivity addActivity) {
        activity = addActivity;
    }

    @Override
    public void onFailure(Object obj) {
        // A failure leaves provinceList and isDefaultFlag unchanged.
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject body = JSON.parseObject(obj.toString());

        if (!activity.activity.checkResponse(body)) {
            return;
        }

        // The key is lowercase "list", unlike the "List" read by AddAddressCallback.
        JSONArray array = body.getJSONArray("list");

        if (array.size() > 0) {
            activity.provinceList = new RegionParser().parseProvinces(array);
            activity.isDefaultFlag = true;
        } else {
            activity.isDefaultFlag = false;
        }
    }
}
