/*
 * Passes the upload success dialog's confirm on to the caller's callback; onCancel does nothing.
 */
package cn.com.braretro.util;

class UploadConfirmListener implements DialogActionCallback {

	private final DialogActionCallback callback;
	final UploadResponseHandler handler;

	UploadConfirmListener(UploadResponseHandler handlerInstance, DialogActionCallback callbackEntity) {
		handler = handlerInstance;
		callback = callbackEntity;
	}

	@Override
	public void onConfirm() {
		callback.onConfirm();
	}

	@Override
	public void onCancel() {

	}
}
