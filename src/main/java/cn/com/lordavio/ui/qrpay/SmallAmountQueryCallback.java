/*
 * Handles the small-amount password-free query for QrCodeScanPayInfoActivity. An accepted reply
 * goes to handlePasswordCheck. A network failure only dismisses the progress dialog, and a reply
 * rejected by checkResponse leaves the dialog as it is.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SmallAmountQueryCallback implements ResultCallback {
	final QrCodeScanPayInfoActivity activity;

	SmallAmountQueryCallback(QrCodeScanPayInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
    }

	@Override
	public void onSuccess(Object result) {
		Log.i("qrcode", "小额免密查询结果 ： " + result.toString());
		JSONObject jsonResult = JSON.parseObject(result.toString());

		if (activity.activity.checkResponse(jsonResult)) {
			activity.handlePasswordCheck(jsonResult);
		}
	}
}
