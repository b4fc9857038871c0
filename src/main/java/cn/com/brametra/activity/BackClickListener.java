/*
 * Finishes the capture screen with close tag 1 when the back button is clicked.
 */
package cn.com.brametra.activity;

import android.view.View;

/**
 * 返回按钮
 * 
 */
class BackClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	BackClickListener(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {

		activity.finishWithCloseTag(1);
	}
}
