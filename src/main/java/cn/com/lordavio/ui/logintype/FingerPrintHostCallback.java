/*
 * DialogActionCallback whose onConfirm and onCancel both do nothing; it only keeps the
 * GestureCloseCallback given at construction.
 */
package cn.com.lordavio.ui.logintype;

import cn.com.braretro.util.DialogActionCallback;

class FingerPrintHostCallback implements DialogActionCallback {

	final GestureCloseCallback host;
	
	FingerPrintHostCallback(GestureCloseCallback host) {
		this.host = host;
	}

	@Override
	public void onConfirm() {
	}

	@Override
	public void onCancel() {
	}
}
