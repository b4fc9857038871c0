/*
 * Click handler that finishes the GestureLoginActivity it was given, closing that screen.
 */
package cn.com.lordavio.ui.logintype;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final GestureLoginActivity activity;

	CloseClickListener(GestureLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
