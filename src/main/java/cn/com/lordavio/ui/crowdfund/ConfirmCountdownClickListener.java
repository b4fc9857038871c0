/*
 * Send-code button for CrowdFund_ConfirmActivity: it starts an SMS countdown shown on the button,
 * then requests a phone token.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

class ConfirmCountdownClickListener implements View.OnClickListener {
    final CrowdFund_ConfirmActivity activity;

    ConfirmCountdownClickListener(CrowdFund_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the activity's timer with a new one that runs 60000 ms in 1000 ms
        // ticks, so 60 ticks in all.
        activity.countDownTimer = new cn.com.braretro.util.SmsCodeCountDownTimer(60000L, 1000L,
                activity.sendCodeButton);
        activity.countDownTimer.start();
        activity.requestPhoneToken();
    }
}
