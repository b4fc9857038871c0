/*
 * Confirm and cancel hooks that the dialog button listeners call after dismissing their dialog.
 */
package cn.com.braretro.util;

public interface DialogActionCallback {
	void onConfirm();
	
	void onCancel();
}
