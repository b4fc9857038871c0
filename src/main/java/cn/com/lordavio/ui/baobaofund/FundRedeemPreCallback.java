/*
 * Handles a pre-redeem reply by showing a short toast. If the reply does not parse to a JSON
 * object, the toast shows the raw text; if checkResponse accepts it, the toast shows Content. The
 * dialog is dismissed on failure and after either branch.
 */
package cn.com.lordavio.ui.baobaofund;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 基金赎回预交易请求回调
 *
 */

class FundRedeemPreCallback implements ResultCallback {

    final FundRedeemPreActivity activity;

    FundRedeemPreCallback(FundRedeemPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object object) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {

        JSONObject jsonObject = JSON.parseObject(object.toString());
        if (jsonObject == null) {
            ToastUtils.showToast(activity, object.toString(), Toast.LENGTH_SHORT);
        } else {
            if (activity.activity.checkResponse(jsonObject)) {
                ToastUtils.showToast(activity, jsonObject.getString("Content"), Toast.LENGTH_SHORT);
            }
        }
        // Placed after both branches so the dialog closes whether or not the reply parsed to an
        // object.
        activity.activity.dismissDialog();
    }
}
