/*
 * Timer task that posts message 2, so QrPayHomeHandler calls queryQrState on the handler's thread
 * instead of the timer thread.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Message;

import java.util.TimerTask;

class QrStateQueryTask extends TimerTask {
    final QrPayHomeActivity activity;

    QrStateQueryTask(QrPayHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }
}
