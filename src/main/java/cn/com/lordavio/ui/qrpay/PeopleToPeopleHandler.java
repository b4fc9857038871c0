/*
 * Handler that reacts only to message 1 by calling queryOrderStatus. Exceptions from that call are
 * printed and dropped, and every other message code is ignored.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PeopleToPeopleHandler extends Handler {
    final PeopleToPeopleActivity activity;

    PeopleToPeopleHandler(PeopleToPeopleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
                Log.i("qrcode", "re getStateQrCode");
                try {
                    this.activity.queryOrderStatus();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }
}
