/*
 * Timer task that posts message 3 to the home activity's handler, so the old-code query runs on
 * the handler's thread rather than on the timer thread.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Message;

import java.util.TimerTask;

class OldQrStateQueryTask extends TimerTask {
    final QrPayHomeActivity activity;

    OldQrStateQueryTask(QrPayHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 3;
        this.activity.handler.sendMessage(message);
    }
}
