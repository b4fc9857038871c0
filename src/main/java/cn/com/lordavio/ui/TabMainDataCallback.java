/*
 * Forwards a successful QR-code reply of TabMainFragment to handleQrCodeStatus without closing the
 * dialog here; a failure only closes the dialog.
 */
package cn.com.lordavio.ui;

import com.melvitix.http.client.ResultCallback;

class TabMainDataCallback implements ResultCallback {
	final TabMainFragment fragment;
	TabMainDataCallback(TabMainFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object s) {
		this.fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object s) {
		this.fragment.handleQrCodeStatus(s);
	}
}
