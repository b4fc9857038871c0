/*
 * Handles the submit reply for InfoModifyConfirm. A body that gives no JSON object is toasted as
 * raw text, and an accepted reply toasts its Content field. The progress dialog is closed on every
 * path, network failure included.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

//提交结果回调
class InfoConfirmResultCallback implements ResultCallback {
    final InfoModifyConfirm owner;

    InfoConfirmResultCallback(InfoModifyConfirm confirm) {
        this.owner = confirm;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object responseString) {
        JSONObject object = JSON.parseObject(responseString.toString());
        // When the body parses to no object, the raw response text is shown as it came back.
        if (object == null) {
            ToastUtils.showToast(owner, responseString.toString(),
                    Toast.LENGTH_SHORT);
        } else {
            // checkResponse decides acceptance, and a rejected reply gets no toast from this
            // method.
            if (owner.activity.checkResponse(object)) {
                ToastUtils.showToast(owner, object.getString("Content"),
                        Toast.LENGTH_SHORT);
            }
        }
        owner.activity.dismissDialog();
    }
}
