/*
 * Right-button action for the preview amount dialog. It does nothing, and that dialog's right
 * button is disabled because its status is "3".
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class PreviewCallback implements ViewClickCallback {
	final PreviewRequestCallback request;

	PreviewCallback(PreviewRequestCallback previewRequestCallback) {
		this.request = previewRequestCallback;
	}

	@Override
	public void onAction(View v) {
	}
}
