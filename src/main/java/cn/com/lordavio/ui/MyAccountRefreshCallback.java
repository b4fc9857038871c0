/*
 * Dismisses the account fragment's dialog on both outcomes and, on success only, redraws the
 * account view; the result payload is ignored.
 */
package cn.com.lordavio.ui;

import com.melvitix.http.client.ResultCallback;

class MyAccountRefreshCallback implements ResultCallback{
	final MyAccountFragment fragment;
	MyAccountRefreshCallback(MyAccountFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Object result) {
		fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		fragment.activity.dismissDialog();
		fragment.updateAccountView();
	}
}
