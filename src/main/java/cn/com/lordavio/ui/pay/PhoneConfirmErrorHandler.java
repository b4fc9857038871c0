package cn.com.lordavio.ui.pay;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PhoneConfirmErrorHandler implements ResultCallback {
    final PaymentPhoneConfirmActivity activity;

    PhoneConfirmErrorHandler(PaymentPhoneConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        JSONObject obj103;
        try {
            obj103 = JSON.parseObject(data.toString());
        } catch (JSONException e) {
            obj103 = null;
        }
        // A body that does not parse to an object is shown raw. A parsed reply shows its "Content"
        // field only when checkResponse accepts it.
        if (obj103 == null) {
            ToastUtils.showToast(activity, data.toString(), Toast.LENGTH_SHORT);
        } else if (activity.activity.checkResponse(obj103)) {
            ToastUtils.showToast(activity, obj103.getString("Content"), Toast.LENGTH_SHORT);
        }
        // Runs last on every path, after any toast.
        activity.activity.dismissDialog();
    }
}
