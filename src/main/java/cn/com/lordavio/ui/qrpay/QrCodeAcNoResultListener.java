/*
 * Resumes the receiving screen after the account list closes. With no intent, it queries order
 * status again. Otherwise it shows the last four characters of QrCodeBean's PayAcNo as the
 * receiving account and requests a new QR code.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.ui.base.IntentResultListener;

class QrCodeAcNoResultListener implements IntentResultListener {

    final PeopleToPeopleQrCodeClickListener owner;

    QrCodeAcNoResultListener(PeopleToPeopleQrCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Intent intent) {
        // Polling was stopped before the list opened, so both branches issue a fresh request.
        if (intent == null) {
            try {
                owner.activity.queryOrderStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            owner.activity.payeeInfoView.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")收款");
            try {
                owner.activity.requestQrCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
