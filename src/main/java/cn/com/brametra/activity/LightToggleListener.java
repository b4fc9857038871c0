/*
 * Flips the torch on each click: it checks TorchController's own on/off state and passes it the
 * camera held by the activity's current CameraManager.
 */
package cn.com.brametra.activity;

import android.view.View;

class LightToggleListener implements View.OnClickListener {

	final CaptureActivity activity;

	LightToggleListener(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (activity.lightHelper.isTorchOn()) {
			// 闪光灯是开着的，将之关闭
			activity.lightHelper.turnOffTorch(activity.cameraManager.getCamera());
		} else {
			// 闪光灯是关着的，将之打开
			activity.lightHelper.turnOnTorch(activity.cameraManager.getCamera());
		}

	}
}
