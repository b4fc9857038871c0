/*
 * Click handler that finishes the password screen with closeTag 1 and sends nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class PwdSubmitClickListener implements View.OnClickListener {
	final QrCodeScanPayPwdActivity activity;

	PwdSubmitClickListener(QrCodeScanPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithCloseTag(1);
	}
}
