/*
 * Loads delivery addresses for the goods detail fragment. OrderJsonParser parses an accepted
 * reply's "List" array into fragment.deliverAddressList. A failure only closes the dialog.
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class GoodsRelatedCallback implements ResultCallback {

    final GoodsDetailFragment fragment;

    GoodsRelatedCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponse(object)) {
            JSONArray array = object.getJSONArray("List");
            // An empty array leaves the previous deliverAddressList unchanged.
            if (array.size() > 0) {
                // The list is replaced, not appended to, so each accepted non-empty reply
                // overwrites the addresses held before.
                fragment.deliverAddressList = new OrderJsonParser().parseDeliverAddresses(array);
            }
        }
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
    }

}
