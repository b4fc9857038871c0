/*
 * Sets FinancialDetailQryActivity's progress bar to the what value of each message sent by
 * ProgressTickRunnable.
 */
package cn.com.lordavio.ui.financial.buy;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final FinancialDetailQryActivity owner;
    ProgressHandler(FinancialDetailQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void handleMessage(Message msg) {
        owner.progressBar.setProgress(msg.what);
    }
}
