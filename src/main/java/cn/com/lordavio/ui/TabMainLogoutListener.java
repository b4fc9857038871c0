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
		// Session state is cleared only when logged in. The activity finishes on confirm either
		// way.
		if (this.fragment.activity.constant.isLoggedIn()) {
			this.fragment.activity.constant.setLoggedIn(false);
			this.fragment.activity.constant.setAccount((RecordInfo) null);
		}
		this.fragment.activity.finish();
	}
	@Override
	public void onCancel() {
	}
}
