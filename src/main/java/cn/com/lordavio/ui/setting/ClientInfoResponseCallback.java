/*
 * Shows the result of a request from ClientInfoManagerConfirmActivity as a toast and then closes
 * the progress dialog. A reply that cannot be parsed, or parses to null, is shown as raw text. An
 * accepted JSON reply shows its Content field, and a rejected one shows nothing here.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

class ClientInfoResponseCallback implements ResultCallback {
    final ClientInfoManagerConfirmActivity owner;
    ClientInfoResponseCallback(ClientInfoManagerConfirmActivity clientInfoManagerConfirm) {
        owner = clientInfoManagerConfirm;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response;
        try {
            response = JSON.parseObject(arg0.toString());
        } catch (JSONException e) {
            // A parse failure joins the same raw-text branch as a null parse result.
            response = null;
        }
        if (response == null) {
            ToastUtils.showToast(owner, arg0.toString(),
                    Toast.LENGTH_SHORT);
        } else {
            if (owner.activity.checkResponse(response)) {
                ToastUtils.showToast(owner, response.getString("Content"),
                        Toast.LENGTH_SHORT);
            }
        }
        owner.activity.dismissDialog();
    }
}
