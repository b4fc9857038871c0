/*
 * SMS button handler for ConfirmReceiveGoodsActivity: it starts a 60 second countdown that ticks
 * each second on sendSmsButton, then requests the code.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

import cn.com.braretro.util.SmsCodeCountDownTimer;

/**
 * 收货倒计时
 */
class ReceiveCountdownClickListener implements View.OnClickListener {
    final ConfirmReceiveGoodsActivity activity;

    ReceiveCountdownClickListener(ConfirmReceiveGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click replaces countDownTimer, the same reference that ReceiveGoodsCallback later
        // resets.
        activity.countDownTimer = new SmsCodeCountDownTimer(1000L * 60, 1000L,
                activity.sendSmsButton);
        activity.countDownTimer.start();
        activity.requestSmsCode();
    }
}
