/*
 * Handles the discount reply for QrCodeScanPayInfoActivity. A network failure or a reply rejected
 * by checkResponse only dismisses the progress dialog. An accepted reply goes to handlePayInfo
 * with the dialog left open.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PayInfoDiscountCallback implements ResultCallback {
	final QrCodeScanPayInfoActivity activity;

	PayInfoDiscountCallback(QrCodeScanPayInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
    }

	@Override
	public void onSuccess(Object result) {
		Log.i("qrcode", "优惠信息 : " + result.toString());

		JSONObject jsonResult = JSON.parseObject(result.toString());

		if (!activity.activity.checkResponse(jsonResult)) {
			activity.activity.dismissDialog();
		} else {
			activity.handlePayInfo(jsonResult);
		}
	}
}
