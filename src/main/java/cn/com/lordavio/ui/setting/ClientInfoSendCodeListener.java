/*
 * On a click, starts a new 60-second countdown in 1-second ticks on the owner's sendCodeButton,
 * then asks the owner to request an SMS code.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

import cn.com.braretro.util.SmsCodeCountDownTimer;

class ClientInfoSendCodeListener implements View.OnClickListener {
    final ClientInfoManagerConfirmActivity owner;
    ClientInfoSendCodeListener(ClientInfoManagerConfirmActivity clientInfoManagerConfirm) {
        owner = clientInfoManagerConfirm;
    }

    @Override
    public void onClick(View v) {
        owner.countDownTimer = new SmsCodeCountDownTimer(60000,1000,owner.sendCodeButton);
        owner.countDownTimer.start();
        owner.requestSmsCode();
    }
}
