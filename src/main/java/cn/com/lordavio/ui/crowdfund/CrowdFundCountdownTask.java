/*
 * Timer task that hands each tick to the detail activity's UI thread, because a Timer runs its
 * tasks on a background thread.
 */
package cn.com.lordavio.ui.crowdfund;

import java.util.TimerTask;

class CrowdFundCountdownTask extends TimerTask {

	final CrowdFund_QryDetailActivity activity;

	CrowdFundCountdownTask(CrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.runOnUiThread(new CrowdFundCountdownTick(this));
	}
}
