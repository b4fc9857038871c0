/*
 * Dialog callback passed with the fund-closed notice; both handlers are empty, so neither button
 * triggers further action.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.util.DialogActionCallback;

class MyInvestFundDialogCancelListener implements DialogActionCallback {
	final MyInvestFundCheckCallback fragment;
	MyInvestFundDialogCancelListener(MyInvestFundCheckCallback fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onConfirm() {
	}
	@Override
	public void onCancel() {
	}
}
