/*
 * Updates the scan-pay screen after the account list closes: closeTag 1 refreshes the account
 * text.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.ui.base.IntentResultListener;

class QrCodeScanPayAccountResult implements IntentResultListener {
    final QrCodeScanPayActivity activity;

    QrCodeScanPayAccountResult(final QrCodeScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            int closeTag = bundle.getInt("closeTag");
            if (closeTag == 1) {
                // PayAcNo comes from QrCodeBean, where the account list stores it before closing
                // with tag 1; e.g. an account ending in 1234 shows 尾号1234.
                activity.accountText.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")付款");
            }
        }
    }
}
