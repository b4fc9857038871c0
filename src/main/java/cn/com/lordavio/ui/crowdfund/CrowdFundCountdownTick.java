/*
 * One UI-thread step of the progress animation, sending the current value to the activity's
 * handler.
 */
package cn.com.lordavio.ui.crowdfund;

import android.os.Message;

class CrowdFundCountdownTick implements Runnable {

	final CrowdFundCountdownTask task;

	CrowdFundCountdownTick(CrowdFundCountdownTask task) {
		
		this.task = task;
	}

	@Override
	public void run() {
		
		// Example: progressRunning 0 and progressValue 2 send 0, 1 and 2, then the fourth tick
		// cancels the timer.
		if (this.task.activity.progressRunning <= this.task.activity.progressValue) {
			
			Message msg = new Message();
			msg.what = this.task.activity.progressRunning;
			
			this.task.activity.progressRunning++;
			
			this.task.activity.handler.sendMessage(msg);
		} else {
			
			this.task.activity.progressTimer.cancel();
		}
	}
}
