/*
 * Timer task that posts a message with what = 1 to the activity's handler, moving each poll tick
 * from the timer thread onto the handler's thread.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Message;

import java.util.TimerTask;

class PeopleToPeoplePollTimerTask extends TimerTask {

    final PeopleToPeopleActivity activity;

    PeopleToPeoplePollTimerTask(PeopleToPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
