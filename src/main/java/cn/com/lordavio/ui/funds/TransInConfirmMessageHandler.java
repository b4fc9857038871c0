/*
 * Callback that shows a server message as a short toast on the transfer-in confirm page; unlike
 * the other handlers it dismisses the dialog only after any toast is shown.
 */
package cn.com.lordavio.ui.funds;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入确认 —— 提示信息响应处理
 */
class TransInConfirmMessageHandler implements ResultCallback {

    private final FundsTransIn_ConfirmActivity activity;

    TransInConfirmMessageHandler(FundsTransIn_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject json = JSON.parseObject(result.toString());
        // When parsing yields null, as fastjson does for empty text, the raw response text is
        // shown instead; a parsed object that fails checkResponse shows no toast at all.
        if (json == null) {
            ToastUtils.showToast(activity, result.toString(), Toast.LENGTH_SHORT);
        } else if (activity.activity.checkResponse(json)) {
            String message = json.getString("Content");
            ToastUtils.showToast(activity, message, Toast.LENGTH_SHORT);
        }
        activity.activity.dismissDialog();
    }

}
