/*
 * Handles the reply to the account-info request of LeftAccountFragment. It closes the dialog,
 * reloads accountInfo from the shared constant object instead of reading the reply, and shows a
 * notice when the status is anything other than "ACT".
 */
package cn.com.lordavio.ui;

import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.DialogUtils;

class LeftAccountAccountCallback implements ResultCallback {
	final LeftAccountFragment fragment;
	LeftAccountAccountCallback(LeftAccountFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object s) {
		this.fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object s) {
		this.fragment.activity.dismissDialog();
		// The reply body s is not read here.
		this.fragment.accountInfo = this.fragment.activity.constant.getAccountInfo();
		// Because the comparison is "ACT".equals(...), a null status also shows the notice.
		if (!"ACT".equals(this.fragment.accountInfo.getStatus())) {
			DialogUtils.showNoticeDialog(this.fragment.getActivity(), "您的电子账户尚未激活，请从绑定银行卡的手机银行、网银等渠道向电子账户转入任意金额激活。", null);
		}
	}
}
