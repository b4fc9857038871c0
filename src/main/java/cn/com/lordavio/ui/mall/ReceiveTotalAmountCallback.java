/*
 * Shows the total amount from a valid response in receiverNameText, prefixed with a fixed
 * character, after closing the dialog.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 总金额回调
 */
class ReceiveTotalAmountCallback implements ResultCallback {
    final ConfirmReceiveGoodsActivity activity;

    ReceiveTotalAmountCallback(ConfirmReceiveGoodsActivity activity) {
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

        // Validated with checkResponseDialog rather than checkResponse; on rejection the text view
        // keeps its old content.
        if (activity.activity.checkResponseDialog(json)) {
            activity.receiverNameText.setText("\uffe5" + json.getString("TotalAmount"));
        }
    }
}
