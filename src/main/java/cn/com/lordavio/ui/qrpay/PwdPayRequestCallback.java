/*
 * Handles the payment request sent from the password screen. A network failure or a wrong-password
 * reply requests a fresh token through QrPayHelper.requestToken. A daily-limit reply shows the
 * server's message in a notice dialog. Any other reply rejected by checkResponse clears the
 * password field and finishes with closeTag 4. An accepted reply goes to handleTxnNoResult after
 * the dialog is dismissed.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PwdPayRequestCallback implements ResultCallback{
	final QrCodeScanPayPwdActivity activity;
	
	PwdPayRequestCallback(QrCodeScanPayPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
		QrPayHelper.requestToken(activity.activity);
	}
	
	@Override
	public void onSuccess(Object result) {
		Log.i("qrcode", "支付请求信息：" + result.toString());
		JSONObject jsonResult = JSON.parseObject(result.toString());
		
		// Error codes are found by a substring search on the raw text before checkResponse runs,
		// so these two replies never reach the closeTag 4 path. The message shown comes from the
		// first jsonError entry.
		if (result.toString().contains("validation_trspassword_error")) {
			QrPayHelper.requestToken(activity.activity);
    		JSONObject jsonError = jsonResult.getJSONArray("jsonError").getJSONObject(0);
    		ToastUtils.showToast(activity.activity, jsonError.getString("_exceptionMessage"), Toast.LENGTH_SHORT);
    		activity.payPwdEditText.setText("");
    		activity.activity.dismissDialog();
		} else if (result.toString().contains("validation.trsamount.out_of.limitperday")) {
			activity.activity.dismissDialog();
			JSONObject jsonError = jsonResult.getJSONArray("jsonError").getJSONObject(0);
			DialogUtils.showNoticeDialog(activity.activity, jsonError.getString("_exceptionMessage"), new PwdLimitDialogListener(this));
		} else {	
			if (!activity.activity.checkResponse(jsonResult)) {
				activity.activity.dismissDialog();
				activity.payPwdEditText.setText("");
				activity.finishWithCloseTag(4);
			} else {
				activity.activity.dismissDialog();
				activity.handleTxnNoResult(jsonResult);
			}
		}
	}
}
