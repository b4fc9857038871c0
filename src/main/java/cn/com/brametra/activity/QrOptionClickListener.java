/*
 * Opens the more-options screen through activity.activity.startAcForResult. The returned intent
 * goes to a QrOptionResultCallback, which can close the capture screen through this listener.
 */
package cn.com.brametra.activity;

import android.content.Intent;
import android.view.View;

import cn.com.lordavio.ui.qrpay.QrOptionActivity;

/**
 * 更多功能
 * 
 */
class QrOptionClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	QrOptionClickListener(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, QrOptionActivity.class);
		activity.activity.startAcForResult(intent, new QrOptionResultCallback(this));
	}
}
