/*
 * Timer task for FinancialDetailQryActivity's progress animation. A TimerTask runs on the timer's
 * own thread, so each tick is passed to the UI thread as a ProgressTickRunnable.
 */
package cn.com.lordavio.ui.financial.buy;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final FinancialDetailQryActivity owner;
    ProgressTimerTask(FinancialDetailQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void run() {
        owner.runOnUiThread(new ProgressTickRunnable(this));
    }
}
