/*
 * Dialog callback for the daily-limit notice shown by PwdPayRequestCallback; both confirm and
 * cancel do nothing.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class PwdLimitDialogListener implements DialogActionCallback {
	final PwdPayRequestCallback outer;

	PwdLimitDialogListener(PwdPayRequestCallback outerObj) {
		outer = outerObj;
	}

	@Override
	public void onConfirm() {

	}

	@Override
	public void onCancel() {

	}
}
