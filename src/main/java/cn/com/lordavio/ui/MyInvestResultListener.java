/*
 * Result listener for MyInvestFragment whose onResult ignores the returned Intent, so results
 * routed here change nothing.
 */
package cn.com.lordavio.ui;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class MyInvestResultListener implements IntentResultListener {
	final MyInvestFragment fragment;
	MyInvestResultListener(MyInvestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(Intent data) {
	}
}
