/*
 * Result listener for MyLoanFragment; onResult is empty, so any returned Intent is ignored.
 */
package cn.com.lordavio.ui;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class MyLoanResultListener implements IntentResultListener {
	final MyLoanFragment fragment;
	MyLoanResultListener(MyLoanFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(Intent data) {
	}
}
