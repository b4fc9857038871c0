/*
 * Button handler for a further dialog button. It dismisses the dialog and, like
 * DialogConfirmListener, calls onConfirm, so the callback cannot tell the two buttons apart.
 */
package cn.com.braretro.util;

import android.app.AlertDialog;
import android.view.View;

class DialogSecondaryListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final DialogActionCallback callback;
	
	DialogSecondaryListener(AlertDialog dialog, DialogActionCallback callback) {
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
