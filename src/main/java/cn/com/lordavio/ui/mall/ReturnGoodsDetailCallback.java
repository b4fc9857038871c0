/*
 * Loads the refund detail for ReturnGoodsDetailActivity: the parsed refund and its message list
 * are stored on the activity, the detail view is refreshed and a new message adapter is attached.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.parser.RefundParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 商品详情
 */
class ReturnGoodsDetailCallback implements ResultCallback {
    final ReturnGoodsDetailActivity activity;

    ReturnGoodsDetailCallback(ReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object retData) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(retData.toString());
        if (activity.activity.checkResponse(json)) {
            RefundParser parser = new cn.com.braretro.parser.RefundParser();
            activity.refundInfo = parser.parseRefund(json);
            // itemList must be set before the adapter is created, because ReturnGoodsMsgAdapter
            // reads it for its count and rows.
            activity.itemList = activity.refundInfo.getMsgList();
            activity.refreshDetail();

            // A fresh adapter is built on every accepted response.
            ReturnGoodsMsgAdapter adapter = new ReturnGoodsMsgAdapter(activity);
            activity.returnItemListView.setAdapter(adapter);
        }
    }
}
