/*
 * Receives the version-check result for SplashScreenActivity. Success calls UpdateSuccess and then
 * InitComplete, in that order; failure passes the message to UpdateField without calling
 * InitComplete.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.update.VersionCheckListener;

class SplashUpdateListener implements VersionCheckListener {
	final SplashScreenActivity activity;
	SplashUpdateListener(SplashScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(boolean success, String message) {
		if(success){
			this.activity.UpdateSuccess();
			this.activity.InitComplete();
		} else {
			this.activity.UpdateField(message);
		}
	}
}
