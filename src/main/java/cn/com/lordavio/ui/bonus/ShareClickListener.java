/*
 * Opens the share dialog and makes the share button unclickable so it can't be opened twice.
 * ShareDismissListener and onResume make it clickable again.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final StartBobusActivity activity;

	ShareClickListener(StartBobusActivity startBobusActivity) {
		this.activity = startBobusActivity;
	}

	@Override
	public void onClick(View v) {
		activity.shareButton2.setClickable(false);
		activity.showShare();
	}
}
