/*
 * Handles the reply to a QR-code order query. The raw text is logged and parsed as JSON. If
 * checkResponse accepts it, the reply goes to QrPayHelper.openPayPage with both activities so the
 * matching payment screen opens. Network failures are ignored.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.brametra.activity.CaptureActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class OrderQueryCallback implements ResultCallback {

	private final BaseActivity baseActivity;
	private final CaptureActivity captureActivity;

	OrderQueryCallback(BaseActivity baseActivity, CaptureActivity captureActivity) {
		this.baseActivity = baseActivity;
		this.captureActivity = captureActivity;
	}

	@Override
	public void onSuccess(Object result) {
		Log.i("qrcode", "二维码订单查询结果 ：" + result.toString());
		JSONObject jsonResult = JSON.parseObject(result.toString());
		if (baseActivity.checkResponse(jsonResult)){
		    QrPayHelper.openPayPage(captureActivity, baseActivity, jsonResult);
        }
	}

	@Override
	public void onFailure(Object result) {
	}
}
