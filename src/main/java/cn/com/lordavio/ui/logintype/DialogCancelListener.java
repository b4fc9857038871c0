/*
 * Click handler that cancels the AlertDialog passed in at construction and leaves the
 * GestureLoginActivity open.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final GestureLoginActivity activity;
	private final AlertDialog dialog;

	DialogCancelListener(GestureLoginActivity activity,
			AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// cancel() rather than dismiss(), so an OnCancelListener on the dialog also runs.
		this.dialog.cancel();
	}
}
