/*
 * Opens QrCodePayDetailQryActivity from the QR option screen. applyTransition is called with zero
 * for both values straight after startActivity.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class QrOptionDetailClickListener implements View.OnClickListener {
	final QrOptionActivity activity;

	QrOptionDetailClickListener(QrOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, QrCodePayDetailQryActivity.class);
		activity.startActivity(intent);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}
}
