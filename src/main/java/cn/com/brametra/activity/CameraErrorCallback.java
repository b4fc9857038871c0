/*
 * This is the callback for the camera error notice dialog. Its confirm and cancel methods are both
 * empty, so neither one closes the screen.
 */
package cn.com.brametra.activity;

import cn.com.braretro.util.DialogActionCallback;

/**
 *相机错误回调
 *
 */
class CameraErrorCallback implements DialogActionCallback {
	final CaptureActivity activity;

	CameraErrorCallback(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onConfirm() {
		
	}

	@Override
	public void onCancel() {
		
	}

}
