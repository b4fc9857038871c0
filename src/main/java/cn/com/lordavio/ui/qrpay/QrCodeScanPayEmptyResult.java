/*
 * Result listener for the scan-pay screen that ignores the returned Intent, for launches whose
 * result needs no handling.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class QrCodeScanPayEmptyResult implements IntentResultListener {
    final QrCodeScanPayActivity activity;

    QrCodeScanPayEmptyResult(final QrCodeScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent data) {
    }
}
