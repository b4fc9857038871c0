/*
 * Dialog button handler that starts FingerPrintLoginActivity, then cancels the dialog and finishes
 * the gesture login screen.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.view.View;

class FingerPrintLoginDialogListener implements View.OnClickListener {

	final GestureLoginActivity activity;
	private final AlertDialog dialog;

	FingerPrintLoginDialogListener(GestureLoginActivity activity,
			AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The new activity is requested first, then the dialog is cancelled, then this screen is
		// finished.
		this.activity.activity.startForwardIntent(FingerPrintLoginActivity.class);
		this.dialog.cancel();
		this.activity.finish();
	}
}
