package cn.com.lordavio.ui.setting;

import android.view.View;

import cn.com.braretro.util.SmsCodeCountDownTimer;

class EAcPswSendCodeListener implements View.OnClickListener {
    final EAcPswModify owner;
    EAcPswSendCodeListener(EAcPswModify eAcPswModify) {
        owner = eAcPswModify;
    }

    @Override
    public void onClick(View arg0) {
        // Starts a 60-second countdown in 1-second steps on tokenButton before the SMS code
        // request.
        owner.smsTimer = new SmsCodeCountDownTimer(60000,1000,owner.tokenButton);
        owner.smsTimer.start();
        owner.requestPhoneToken();
    }
}
