/*
 * One tick of the progress animation, run on the UI thread, that sends the current step to handler
 * or stops progressTimer.
 */
package cn.com.lordavio.ui.financial.buy;

import android.os.Message;

class ProgressTickRunnable implements Runnable {
    final ProgressTimerTask owner;
    ProgressTickRunnable(ProgressTimerTask owner) {
        this.owner=owner;
    }
    @Override
    public void run() {
        // progressValue is inclusive: with progressValue 3 and progressState 0, ticks send 0, 1, 2
        // and 3, and the fifth tick cancels.
        if (owner.owner.progressState <= owner.owner.progressValue) {
            Message msg = new Message();
            msg.what = owner.owner.progressState;
            owner.owner.progressState++;
            owner.owner.handler.sendMessage(msg);
        }
        else {
            owner.owner.progressTimer.cancel();
        }
    }
}
