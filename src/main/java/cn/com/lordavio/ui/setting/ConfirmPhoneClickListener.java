package cn.com.lordavio.ui.setting;

import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;

/**
 * Checks the new phone number and its confirmation before starting the SMS countdown and
 * requesting the SMS code.
 */
class ConfirmPhoneClickListener implements View.OnClickListener {
    final BindMobPhoneModifyConfirm owner;
    ConfirmPhoneClickListener(BindMobPhoneModifyConfirm bindMobPhoneModifyConfirm) {
        owner = bindMobPhoneModifyConfirm;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure: empty, not 11 characters after
        // trimming, confirmation empty, confirmation not 11 characters, mismatch.
        if (owner.newPhoneEdit.getText().toString().trim()
                .length() <= 0) {
            ToastUtils.showToast(owner, "新手机号不能为空",
                    Toast.LENGTH_SHORT);
        } else if (owner.newPhoneEdit.getText()
                .toString().trim().length() != 11) {
            ToastUtils.showToast(owner, "新手机号须为11位",
                    Toast.LENGTH_SHORT);
        } else if (owner.confirmPhoneEdit.getText()
                .toString().trim().length() <= 0) {
            ToastUtils.showToast(owner, "确认新手机号不能为空",
                    Toast.LENGTH_SHORT);
        } else if (owner.confirmPhoneEdit.getText()
                .toString().trim().length() != 11) {
            ToastUtils.showToast(owner, "确认新手机号须为11位",
                    Toast.LENGTH_SHORT);
        } else if (!owner.newPhoneEdit.getText().toString().equals(owner.confirmPhoneEdit.getText().toString())) {
            ToastUtils.showToast(owner, "两次输入手机号不一致",
                    Toast.LENGTH_SHORT);
        } else {
            // The countdown runs 60000 ms in 1000 ms ticks, 60 steps on sendCodeButton. It starts
            // before the SMS code request is sent.
            owner.countDownTimer = new SmsCodeCountDownTimer(60000, 1000, owner.sendCodeButton);
            owner.countDownTimer.start();
            owner.requestSmsCode();
        }
    }
}
