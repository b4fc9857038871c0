/*
 * Timer task that moves each tick onto the participation detail activity's UI thread, where
 * PartCrowdFundCountdownTick does the work.
 */
package cn.com.lordavio.ui.crowdfund;

import java.util.TimerTask;

class PartCrowdFundCountdownTask extends TimerTask {

	final PartCrowdFund_QryDetailActivity activity;

	PartCrowdFundCountdownTask(PartCrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.runOnUiThread(new PartCrowdFundCountdownTick(this));
	}
}
