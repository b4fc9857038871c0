/*
 * Click handler for the shared header's back button: each click calls forBack on the activity it
 * was built with.
 */
package cn.com.lordavio.ui.base;

import android.view.View;

/**
 * Header back button.
 */
class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.forBack();
	}
}
