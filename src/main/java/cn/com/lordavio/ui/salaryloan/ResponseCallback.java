/*
 * Handles a reply for SalaryLoanConfrimActivity. Text that parses to no JSON object is shown as a
 * toast unchanged. An accepted object toasts its "Content" string. A rejected one resets the SMS
 * countdown if one exists.
 */
package cn.com.lordavio.ui.salaryloan;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ResponseCallback implements ResultCallback {
    final SalaryLoanConfrimActivity activity;

    ResponseCallback(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {

        JSONObject jsonObject = JSON.parseObject(result.toString());
        // When parseObject yields null, the raw reply text itself becomes the toast message.
        if (jsonObject == null) {
            ToastUtils.showToast(activity, result.toString(), Toast.LENGTH_SHORT);
        } else {

            if (activity.activity.checkResponse(jsonObject)) {
                ToastUtils.showToast(activity, jsonObject.getString("Content"), Toast.LENGTH_SHORT);
            } else {
                if (null != activity.smsTimer)
                    activity.smsTimer.reset();
            }
        }
        // Unlike the sibling callbacks, success dismisses the dialog last, after any toast.
        activity.activity.dismissDialog();

    }
}
