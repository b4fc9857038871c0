/*
 * One UI-thread step of the participation progress animation.
 */
package cn.com.lordavio.ui.crowdfund;

import android.os.Message;

class PartCrowdFundCountdownTick implements Runnable {

	final PartCrowdFundCountdownTask task;

	PartCrowdFundCountdownTick(PartCrowdFundCountdownTask task) {
		
		this.task = task;
	}

	@Override
	public void run() {
		
		// Example: tickCount 5 and progress 6 send 5 and then 6 on two ticks, and the next tick
		// finds 7 greater than 6 and cancels the timer.
		if (this.task.activity.tickCount <= this.task.activity.progress) {
			
			Message msg = new Message();
			msg.what = this.task.activity.tickCount;
			
			this.task.activity.tickCount++;
			
			this.task.activity.handler.sendMessage(msg);
		} else {
			
			this.task.activity.timer.cancel();
		}
	}
}
