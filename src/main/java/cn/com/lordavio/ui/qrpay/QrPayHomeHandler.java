/*
 * Runs the home screen's timer-driven work on the handler's thread, keyed by message code: 1 comes
 * from QrCodeRefreshTask, 2 from QrStateQueryTask and 3 from OldQrStateQueryTask. Each activity
 * call is wrapped, so an exception is printed and the later steps still run.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class QrPayHomeHandler extends Handler {
    final QrPayHomeActivity activity;

    QrPayHomeHandler(QrPayHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
                Log.i("qrcode", "re getQrCode");
                // The current code's number, creation time and reserved field are copied into
                // QrCodeOldBean first. The old code's state is then queried, and only after that
                // is a new code requested.
                QrCodeOldBean.getInstance().QrNo = QrCodeBean.getInstance().QrNo;
                QrCodeOldBean.getInstance().CreateTime = QrCodeBean.getInstance().CreateTime;
                QrCodeOldBean.getInstance().ReqReserved = QrCodeBean.getInstance().ReqReserved;
                try {
                    this.activity.queryOldQrState();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    this.activity.requestQrCode();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            // Message 2 only queries the current code's state.
            case 2: {
                Log.i("qrcode", "re getQrState");
                try {
                    this.activity.queryQrState();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            // Case 3 has no break, but as the last case nothing follows it.
            case 3: {
                Log.i("qrcode", "re getOldQrState");
                // oldQrQueryCount counts old-code queries. Starting from 1, increments to 2 and 3 query
                // again; reaching 4 stops the retry timer, clears the old code and resets oldQrQueryCount to
                // 1.
                ++this.activity.oldQrQueryCount;
                if(this.activity.oldQrQueryCount < 4) {
                    try {
                        this.activity.queryOldQrState();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    this.activity.stopRetryTimer();
                    QrCodeOldBean.getInstance().setNull();
                    this.activity.oldQrQueryCount = 1;
                }
            }
        }
    }
}
