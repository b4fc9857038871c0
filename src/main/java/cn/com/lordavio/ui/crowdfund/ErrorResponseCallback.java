/*
 * Reports a reply on the confirm screen as a short toast. It shows the raw text when parsing gives
 * null, or the "Content" field when checkResponse passes. On success the progress dialog closes
 * only after the toast; on failure it closes right away.
 */
package cn.com.lordavio.ui.crowdfund;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class ErrorResponseCallback implements ResultCallback {
    final PartCrowdFund_ConfirmActivity activity;

    ErrorResponseCallback(PartCrowdFund_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(object.toString());
        // A null parse result falls back to the raw response string, so the user still sees
        // something.
        if (jsonObject == null) {
            cn.com.braretro.util.ToastUtils.showToast(activity, object.toString(),
                    Toast.LENGTH_SHORT);
        } else if (activity.activity.checkResponse(jsonObject)) {
            cn.com.braretro.util.ToastUtils.showToast(activity, jsonObject.getString("Content"),
                    Toast.LENGTH_SHORT);
        }
        activity.activity.dismissDialog();
    }
}
