/*
 * When the dialog is confirmed and constant is ready, clears the session by setting ready to false
 * and the session info to null. The activity is then finished either way; cancel does nothing.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.DialogActionCallback;

class TabMainLogoutListener implements DialogActionCallback {
	final TabMainFragment fragment;
	TabMainLogoutListener(TabMainFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onConfirm() {
		if (this.fragment.activity.constant.isReady()) {
			this.fragment.activity.constant.setReady(false);
			this.fragment.activity.constant.setSessionInfo((RecordInfo) null);
		}
		this.fragment.activity.finish();
	}
	@Override
	public void onCancel() {
	}
}
