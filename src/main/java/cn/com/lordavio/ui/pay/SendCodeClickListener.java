/*
 * Starts a 60-second countdown on the SMS button that ticks once per second, then asks the confirm
 * screen to request a code.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

import cn.com.braretro.util.SmsCodeCountDownTimer;

/** 获取验证码监听器 */
class SendCodeClickListener implements View.OnClickListener {

    final PaymentPhoneConfirmActivity confirmActivity;

    SendCodeClickListener(PaymentPhoneConfirmActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a new timer and stores it on the screen in place of any earlier one.
        confirmActivity.countDownTimer = new SmsCodeCountDownTimer(60000L, 1000L, confirmActivity.smsButton);
        confirmActivity.countDownTimer.start();
        confirmActivity.requestSmsCode();
    }

}
