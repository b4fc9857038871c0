/*
 * Button handler that releases the FingerPrintHelper instance for the stored context and then
 * cancels the dialog. Unlike dismiss, cancel also fires any cancel listener set on that dialog.
 */
package cn.com.braretro.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.com.lordavio.ui.logintype.FingerPrintHelper;

class LogoutClickListener implements View.OnClickListener {
	private final Context context;
	private final AlertDialog dialog;
	
	LogoutClickListener(Context context, AlertDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		FingerPrintHelper.getInstance(context).release();

		this.dialog.cancel();
	}
}
