/*
 * Decides what the fund entry of MyInvestFragment does, based on the server's fund-state reply.
 * After the dialog closes and checkResponse passes, FundState "Y" with Openflag "N" opens
 * FundProductActivity. FundState "Y" with any other Openflag shows a stay-tuned notice, and any
 * other FundState shows a notice that the function is closed.
 */
package cn.com.lordavio.ui;

import cn.com.lordavio.ui.baobaofund.FundProductActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.DialogUtils;

class MyInvestFundCheckCallback implements ResultCallback {
	final MyInvestFragment fragment;
	MyInvestFundCheckCallback(MyInvestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object o) {
		this.fragment.hostActivity.dismissDialog();
	}
	@Override
	public void onSuccess(Object o) {
		this.fragment.hostActivity.dismissDialog();
		JSONObject data = JSON.parseObject(o.toString());
		// Prints the parsed reply to standard output.
		System.out.println(data);
		boolean ok = this.fragment.hostActivity.checkResponse(data);
		if (ok) {
			String fundState = data.getString("FundState");
			String openFlag = data.getString("Openflag");
			// Example: FundState "Y" with a null Openflag shows the stay-tuned notice, because
			// "N".equals(null) is false.
			if ("Y".equals(fundState)) {
				if ("N".equals(openFlag)) {
					this.fragment.startForwardIntent(FundProductActivity.class);
				} else {
					DialogUtils.showNoticeDialog(this.fragment.hostActivity, "敬请期待！", new MyInvestFundDialogListener(this));
				}
			} else {
				DialogUtils.showNoticeDialog(this.fragment.hostActivity, "对不起，该功能目前已关闭！", new MyInvestFundDialogCancelListener(this));
			}
		}
	}
}
