/*
 * Reacts when the child screen opened from QrCodeScanPayActivity closes. closeTag 3 shows the
 * progress dialog and starts a payment-status query. closeTag 4 finishes the activity with result
 * 5.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;

class ScanPayCloseCallback implements IntentResultListener {
	final QrCodeScanPayActivity activity;

	ScanPayCloseCallback(QrCodeScanPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Intent args) {
		if (args != null) {
			Bundle bundle = args.getExtras();
			if (bundle.getInt("closeTag") == 3) {
				activity.activity.showDialog();
				activity.queryPayState();
			} else if (bundle.getInt("closeTag") == 4) {
				activity.finishWithResult(5);
			}
		}
	}
}
