/*
 * Receives the result of the password-check screen opened by FingerprintClickListener. A null
 * result or any other closeTag leaves the icon as it was.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class FingerprintResultListener implements IntentResultListener {
    final FingerprintClickListener owner;

    FingerprintResultListener(FingerprintClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Intent data) {
        // Only closeTag 3 switches the icon; Constant.fingerPayFlag is set by FingerprintPayOpenCallback.
        if(data != null && data.getExtras().getInt("closeTag") == 3) {
            this.owner.activity.fingerPayIcon.setImageResource(R.drawable.qr_switch_on);
        }
    }
}
