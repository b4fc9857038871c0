/*
 * Submit handler for the phone recharge confirm screen: the recharge is sent only when that
 * screen's validateInput returns true.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;

/** 提交手机充值信息 */
class ConfirmClickListener implements View.OnClickListener {

    final PaymentPhoneConfirmActivity confirmActivity;

    ConfirmClickListener(PaymentPhoneConfirmActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    @Override
    public void onClick(View v) {
        if (confirmActivity.validateInput()) {
            confirmActivity.submitRecharge();
        }
    }

}
