/*
 * Polls payment status for QrCodeScanPayActivity. Each reply, whether it succeeds or fails,
 * increments the activity's shared queryCount. A failed or rejected reply calls queryPayState
 * again until the count equals 3. At that point the user is told to confirm the result with the
 * merchant, and the activity finishes with result 3.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ScanPayResultCallback implements ResultCallback {
	final QrCodeScanPayActivity activity;

	ScanPayResultCallback(QrCodeScanPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.queryCount++;
		// give up after the third status query
		if (activity.queryCount == 3) {
			activity.activity.dismissDialog();
			ToastUtils.showToast(activity.activity, "请向商家确认付款结果", Toast.LENGTH_LONG);
			activity.finishWithResult(3);
		} else {
			activity.queryPayState();
		}
	}

	@Override
	public void onSuccess(Object result) {
		// The count rises before the check, so an accepted reply also uses up an attempt. If
		// queryCount starts at 0, replies 1 and 2 retry and reply 3 gives up.
		activity.queryCount++;
		Log.i("qrcode", "主扫支付状态查询信息：" + result.toString());
		activity.activity.dismissDialog();
		JSONObject jsonResult = JSON.parseObject(result.toString());
		if (!activity.activity.checkResponse(jsonResult)) {
			if (activity.queryCount == 3) {
				activity.activity.dismissDialog();
				ToastUtils.showToast(activity.activity, "请向商家确认付款结果", Toast.LENGTH_LONG);
				activity.finishWithResult(3);
			} else {
				activity.queryPayState();
			}
		} else {
			activity.handlePayStatusResult(jsonResult);
		}
	}
}
