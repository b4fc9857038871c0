package cn.com.lordavio.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.DialogUtils;

class TabMainAccountStateCallback implements ResultCallback {
	final TabMainFragment fragment;
	TabMainAccountStateCallback(TabMainFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object s) {
		this.fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object s) {
		// The dialog stays up on the success path while the QR sign request runs. It is dismissed
		// on a blocked hold method, a missing AcState or a failed check.
		JSONObject data = JSON.parseObject(s.toString());
		boolean ok = this.fragment.activity.checkResponse(data);
		if (ok) {
			this.fragment.accountState = data.getString("AcState");
			this.fragment.holdMethod = data.getString("AcctHoldMethCd");
			// When AcState is missing, the dialog is dismissed and nothing further runs.
			if (this.fragment.accountState != null) {
				// "BSBF" and "ZSBF" block the transaction. Any other hold method, including null,
				// goes on to requestQrSignInfo.
				if ("BSBF".equals(this.fragment.holdMethod) || "ZSBF".equals(this.fragment.holdMethod)) {
					DialogUtils.showNoticeDialog(this.fragment.activity, "账户状态异常，不允许该交易", null);
					this.fragment.activity.dismissDialog();
				} else {
					this.fragment.requestQrSignInfo();
				}
			} else {
				this.fragment.activity.dismissDialog();
			}
		} else {
			this.fragment.activity.dismissDialog();
		}
	}
}
