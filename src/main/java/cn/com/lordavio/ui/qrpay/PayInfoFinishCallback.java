/*
 * Finishes QrCodeScanPayInfoActivity with result 3 when a child screen returns closeTag 3. A null
 * result or any other tag is ignored.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.IntentResultListener;


class PayInfoFinishCallback implements IntentResultListener {
	final QrCodeScanPayInfoActivity activity;

	PayInfoFinishCallback(QrCodeScanPayInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Intent args) {
		if (args != null) {
			Bundle bundle = args.getExtras();
			if (bundle.getInt("closeTag") == 3) {
				activity.finishWithResult(3);
			}
		}
	}
}
