/*
 * Parses the bank lookup reply for the enter screen and chooses the register path and visible
 * fields from it. A fixed unsupported-card message clears the bank name, sets initialized to false
 * and shows a notice. Any other non-empty reply is read as bank name, bank number and inner flag.
 * An empty reply changes nothing.
 */
package cn.com.lordavio.ui.register;

import android.view.View;

import cn.com.braretro.util.DialogUtils;

/**
 * 解析开户行信息（行名,行号,行内外标志）并选择注册接口
 */
class BankCardCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_EnterActivity activity;

	BankCardCallback(AutoRegister_EnterActivity activity) {
		this.activity = activity;
	}

	/** 请求失败 */
	@Override
	public void onFailure(Object failureInfo) {
		activity.activity.dismissDialog();
	}

	/** 请求成功 */
	@Override
	public void onSuccess(Object successInfo) {
		activity.activity.dismissDialog();
		String s = successInfo.toString();
		if (s.equals("暂不支持向该银行卡资金转出，请变更银行卡")) {
			activity.initialized = false;
			activity.bankNameView.setText("");
			DialogUtils.showNoticeDialog(activity.activity, "暂不支持该银行卡，请变更银行卡", null);
		} else {
			// Semicolons are removed and the rest is split on commas, so at least three fields are
			// expected. For example, NameX,12345,0; gives name NameX, number 12345 and flag 0.
			if (s.length() > 0) {
				activity.initialized = true;
				String r = successInfo.toString();
				r = r.replace(";", "");
				String[] rr = r.split(",");

				activity.payeeBankId = rr[1];// 行号
				activity.payeeBankName = rr[0];// 开户行名
				activity.bankInner = rr[2]; // 开户行内外标志

				activity.bankNameView.setText(activity.payeeBankName);

				// Flag 0 hides the card password row and selects RelaAcctRegisterV1.do; any other
				// flag shows the row and selects RelaAcctRegister.do.
				if ("0".equals(activity.bankInner)) {
					activity.cardPwdLayout.setVisibility(View.GONE);
					activity.requestPath = "RelaAcctRegisterV1.do";
				} else {
					activity.cardPwdLayout.setVisibility(View.VISIBLE);
					activity.requestPath = "RelaAcctRegister.do";
				}

			}
		}
	}

}
