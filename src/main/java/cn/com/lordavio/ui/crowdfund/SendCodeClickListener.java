/*
 * Send-code button on the part-crowdfund confirm screen: it starts a countdown shown on the
 * button, then requests a phone token.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
    final PartCrowdFund_ConfirmActivity activity;

    SendCodeClickListener(PartCrowdFund_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new timer of 60000 ms in 1000 ms ticks; PartBuyResponseCallback
        // resets this same timer after a rejected purchase.
        activity.countDownTimer = new cn.com.braretro.util.SmsCodeCountDownTimer(60000L, 1000L,
                activity.sendCodeButton);
        activity.countDownTimer.start();
        activity.requestPhoneToken();
    }
}
