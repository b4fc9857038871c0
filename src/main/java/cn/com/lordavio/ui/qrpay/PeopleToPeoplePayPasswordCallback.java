/*
 * Dialog callback that calls the activity's openPwdInput when the user confirms; cancelling leaves
 * the screen as it is.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class PeopleToPeoplePayPasswordCallback implements DialogActionCallback {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayPasswordCallback(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.openPwdInput();
    }

    @Override
    public void onCancel() {

    }
}
