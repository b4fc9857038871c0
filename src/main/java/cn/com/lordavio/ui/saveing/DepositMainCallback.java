/*
 * Fills the deposit main screen's summary from the server response. DepositConverter builds the
 * DepositInfo, and refreshBalanceTexts then updates the screen.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.parser.DepositConverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 请求定期存户主页回调
 */
class DepositMainCallback implements ResultCallback {
	final SaveDeposit_MainActivity activity;

	DepositMainCallback(final SaveDeposit_MainActivity depositActivity) {
		activity = depositActivity;
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();

		JSONObject json = JSON.parseObject(arg0.toString());
		if (activity.activity.checkResponseDialog(json)) {
			DepositConverter converter = new DepositConverter();
			// depositInfo is replaced before refreshBalanceTexts is called, and only when
			// checkResponseDialog accepts the response.
			activity.depositInfo = converter.parseDepositSummary(json);
			activity.refreshBalanceTexts();
		}
	}
}
