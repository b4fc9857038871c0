/*
 * Handles the password-submission reply, dismissing the progress dialog first on each path. A
 * network failure or a wrong-password reply clears the field so the user can retype; the
 * wrong-password case also shows the server's message. A reply rejected by checkResponse clears
 * the field and finishes with closeTag 4. An accepted reply finishes with closeTag 3.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PwdSubmitCallback implements ResultCallback{
	final QrCodeScanPayPwdActivity activity;
	
	PwdSubmitCallback(QrCodeScanPayPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
		activity.payPwdEditText.setText("");
	}
	
	@Override
	public void onSuccess(Object result) {
		Log.i("qrcode", "提交密码信息 : " + result);

		JSONObject response = JSON.parseObject(result.toString());
		activity.activity.dismissDialog();
		
		if (result.toString().contains("validation_trspassword_error")) {
    		JSONObject jsonError = response.getJSONArray("jsonError").getJSONObject(0);
    		ToastUtils.showToast(activity.activity, jsonError.getString("_exceptionMessage"), Toast.LENGTH_SHORT);
    		activity.payPwdEditText.setText("");
		} else if (!activity.activity.checkResponse(response)) {
			activity.payPwdEditText.setText("");
			activity.finishWithCloseTag(4);
		} else {
			activity.finishWithCloseTag(3);
		}
	}
}
