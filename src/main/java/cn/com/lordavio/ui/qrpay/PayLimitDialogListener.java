/*
 * Dialog callback for the daily-limit notice shown by ScanPayRequestCallback; both confirm and
 * cancel do nothing.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class PayLimitDialogListener implements DialogActionCallback {
	final ScanPayRequestCallback outer;

	PayLimitDialogListener(ScanPayRequestCallback outerObj) {
		outer = outerObj;
	}

	@Override
	public void onConfirm() {

	}

	@Override
	public void onCancel() {

	}
}
