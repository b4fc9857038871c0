/*
 * Button handler that dismisses its dialog first and then, if a callback is present, reports
 * onConfirm. A null callback just closes the dialog.
 */
package cn.com.braretro.util;

import android.app.AlertDialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final DialogActionCallback callback;
	
	DialogConfirmListener(AlertDialog dialog, DialogActionCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		if (this.callback != null) {
			this.callback.onConfirm();
		}
		
	}
}
