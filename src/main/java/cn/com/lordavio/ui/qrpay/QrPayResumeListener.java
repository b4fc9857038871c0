/*
 * On any result, requests a new QR code only while Constant.isQrPaySigned is set. It then sets
 * QrCodeBean's isbeiScan to true every time, even when the request throws, because the exception
 * is caught.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.ui.base.IntentResultListener;

class QrPayResumeListener implements IntentResultListener {
    final QrPayHomeActivity activity;

    QrPayResumeListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
        if(Constant.isQrPaySigned) {
            try {
                this.activity.requestQrCode();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        QrCodeBean.getInstance().isbeiScan = true;
    }
}
