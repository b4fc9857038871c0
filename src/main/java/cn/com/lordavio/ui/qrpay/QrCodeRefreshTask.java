/*
 * Timer task that posts message 1, which makes QrPayHomeHandler save the current code as the old
 * one, query its state and request a new code.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Message;

import java.util.TimerTask;

class QrCodeRefreshTask extends TimerTask {
    final QrPayHomeActivity activity;

    QrCodeRefreshTask(QrPayHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        this.activity.handler.sendMessage(message);
    }
}
