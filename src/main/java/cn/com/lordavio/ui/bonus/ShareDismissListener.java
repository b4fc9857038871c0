/*
 * Handed to ShareDialog by showShare. It makes the share button clickable again and refreshes the
 * screen with requestPreReward.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class ShareDismissListener implements View.OnClickListener {
	final StartBobusActivity activity;

	ShareDismissListener(StartBobusActivity startBobusActivity) {
		this.activity = startBobusActivity;
	}

	@Override
	public void onClick(View v) {
		activity.shareButton2.setClickable(true);
		activity.requestPreReward();
	}
}
