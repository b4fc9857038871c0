/*
 * Button handler of the SingleButtonDialog shown after SendReward succeeds; it opens the share
 * dialog on StartBobusActivity.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class ShowShareClickListener implements View.OnClickListener {
	final SendRewardCallback rewardCallback;

	ShowShareClickListener(SendRewardCallback sendRewardCallback) {
		this.rewardCallback = sendRewardCallback;
	}

	@Override
	public void onClick(View v) {
		this.rewardCallback.activity.showShare();
	}
}
