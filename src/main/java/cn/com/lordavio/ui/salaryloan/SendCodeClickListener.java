/*
 * On click, replaces the activity's smsTimer with a new countdown on smsCodeButton: 60000 ms total
 * at 1000 ms per tick, so 60 ticks. It starts the countdown and then calls sendPhoneToken.
 */
package cn.com.lordavio.ui.salaryloan;

import android.view.View;

import cn.com.braretro.util.SmsCodeCountDownTimer;

class SendCodeClickListener implements View.OnClickListener {
    final SalaryLoanConfrimActivity activity;

    SendCodeClickListener(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //短信倒计时
        activity.smsTimer = new SmsCodeCountDownTimer(60000L, 1000L, activity.smsCodeButton);
        activity.smsTimer.start();

        activity.sendPhoneToken();
    }
}
