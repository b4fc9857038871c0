/*
 * Re-queries the bank for the entered card and submits registration only when the reply matches
 * the bank number and name that BankCardCallback stored earlier. It shares initialized,
 * payeeBankId and payeeBankName with that callback, so the earlier lookup has to run first. The
 * fixed unsupported-card message clears the bank name and sets initialized to false, and an empty
 * reply changes nothing.
 */
package cn.com.lordavio.ui.register;

import cn.com.braretro.util.DialogUtils;

/**
 * 校验开户行信息与已查询结果一致后提交注册
 * 
 *
 */
class BankCheckCallback implements com.melvitix.http.client.ResultCallback {

	final AutoRegister_EnterActivity activity;

	BankCheckCallback(AutoRegister_EnterActivity activity) {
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
			DialogUtils.showNoticeDialog(activity.activity, "请检查开户行是否正确，点击查询开户行", null);
		} else {
			if (s.length() > 0) {
				activity.initialized = true;
				String r = successInfo.toString();
				r = r.replace(";", "");
				// checkedBankId receives field 1 and checkedBankName field 0, in the same layout
				// as BankCardCallback's reply.
				String[] rr = r.split(",");
				activity.checkedBankId = rr[1];// 行号
				activity.checkedBankName = rr[0];// 开户行名
				activity.checkedBankInner = rr[2]; // 开户行内外标志
				// The bank number is compared first and then the name. A mismatch in either shows
				// the same notice and sets initialized to false. When both match, submitRegister
				// runs. The inner flag is stored but not compared.
				if (!activity.payeeBankId.equals(activity.checkedBankId)) {
					DialogUtils.showNoticeDialog(activity.activity, "请检查开户行是否正确，点击查询开户行", null);
					activity.initialized = false;
				} else if (!activity.payeeBankName.equals(activity.checkedBankName)) {
					DialogUtils.showNoticeDialog(activity.activity, "请检查开户行是否正确，点击查询开户行", null);
					activity.initialized = false;
				} else if (activity.initialized) {
					activity.submitRegister();
				} else {
					DialogUtils.showNoticeDialog(activity.activity, "暂不支持该银行卡，请更换银行卡", null);
				}
			}
		}
	}

}
