/*
 * Handles the payment request sent from QrCodeScanPayActivity. A network failure or a
 * wrong-password reply requests a fresh token and dismisses the dialog; the wrong-password case
 * also shows the server's message. A daily-limit reply shows a notice dialog. Any other reply
 * rejected by checkResponse finishes the activity with result 5, and an accepted one goes to
 * saveTxnNo.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ScanPayRequestCallback implements ResultCallback {
	final QrCodeScanPayActivity activity;

	ScanPayRequestCallback(QrCodeScanPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		QrPayHelper.requestToken(activity.activity);
		activity.activity.dismissDialog();
    }
	
	@Override
	public void onSuccess(Object result) {
		Log.i("qrcode", "支付请求信息：" + result.toString());
		JSONObject jsonResult = JSON.parseObject(result.toString());
		
		// Error codes are found by a substring search on the raw text before checkResponse runs,
		// so these two replies never finish the activity. The message shown comes from the first
		// jsonError entry.
		if (result.toString().contains("validation_trspassword_error")) {
			QrPayHelper.requestToken(activity.activity);
    		JSONObject jsonError = jsonResult.getJSONArray("jsonError").getJSONObject(0);
    		ToastUtils.showToast(activity.activity, jsonError.getString("_exceptionMessage"), Toast.LENGTH_SHORT);
    		activity.activity.dismissDialog();
		} else if (result.toString().contains("validation.trsamount.out_of.limitperday")) {
			activity.activity.dismissDialog();
			JSONObject jsonError = jsonResult.getJSONArray("jsonError").getJSONObject(0);
			DialogUtils.showNoticeDialog(activity.activity, jsonError.getString("_exceptionMessage"), new PayLimitDialogListener(this));
		} else {	
			if (!activity.activity.checkResponse(jsonResult)) {
				activity.activity.dismissDialog();
				activity.finishWithResult(5);
			} else {
				activity.activity.dismissDialog();
				activity.saveTxnNo(jsonResult);
			}
		}
	}
}
