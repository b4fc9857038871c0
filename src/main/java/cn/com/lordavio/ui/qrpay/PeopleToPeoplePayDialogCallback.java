/*
 * Notice-dialog callback used by PeopleToPeoplePayPaymentCallback for the daily-limit error. Both
 * confirm and cancel are empty, so the choice has no further effect here.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

class PeopleToPeoplePayDialogCallback implements DialogActionCallback {

    final PeopleToPeoplePayPaymentCallback owner;

    PeopleToPeoplePayDialogCallback(PeopleToPeoplePayPaymentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
