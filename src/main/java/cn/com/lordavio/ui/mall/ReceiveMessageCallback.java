/*
 * Handles the SMS code request response by showing the server's "Content" text, or the raw
 * response when it does not parse to an object, and closes the dialog afterwards.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 收货短信回调
 */
class ReceiveMessageCallback implements ResultCallback {
    final ConfirmReceiveGoodsActivity activity;

    ReceiveMessageCallback(ConfirmReceiveGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object retData) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        JSONObject json = JSON.parseObject(retData.toString());

        // fastjson returns null for empty text, so in that case the toast shows that raw text.
        if (json == null) {
            ToastUtils.showToast(activity, retData.toString(), Toast.LENGTH_SHORT);
        } else if (activity.activity.checkResponse(json)) {
            ToastUtils.showToast(activity, json.getString("Content"), Toast.LENGTH_SHORT);
        }

        // Unlike most callbacks here, the dialog is closed only after the toast is shown.
        activity.activity.dismissDialog();
    }
}
