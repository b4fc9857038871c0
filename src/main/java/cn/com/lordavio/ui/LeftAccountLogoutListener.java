/*
 * When the logout dialog is confirmed, logs out through the fragment's activity. It then swaps the
 * account screen for a new LoginFragment with empty arguments by way of the parent
 * LeftMenuFragment; cancel does nothing.
 */
package cn.com.lordavio.ui;

import android.os.Bundle;

import cn.com.braretro.util.DialogActionCallback;

class LeftAccountLogoutListener implements DialogActionCallback {
	final LeftAccountFragment fragment;
	LeftAccountLogoutListener(LeftAccountFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onConfirm() {
		this.fragment.activity.logout();
		LoginFragment nextFragment = new LoginFragment();
		nextFragment.setArguments(new Bundle());
		// The cast requires the fragment to be nested in a LeftMenuFragment; any other parent
		// throws ClassCastException.
		LeftMenuFragment leftMenuFragment = (LeftMenuFragment) this.fragment.getParentFragment();
		leftMenuFragment.switchFragment(nextFragment);
	}
	@Override
	public void onCancel() {
	}
}
