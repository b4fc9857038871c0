/*
 * Dialog callback for PersonSetFragment whose confirm and cancel handlers are both empty, so
 * neither choice triggers further action.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.util.DialogActionCallback;

class PersonSetDialogListener implements DialogActionCallback {
	final PersonSetFragment fragment;
	PersonSetDialogListener(PersonSetFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onConfirm() {
	}
	@Override
	public void onCancel() {
	}
}
