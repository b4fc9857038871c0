package cn.com.lordavio.ui.qrpay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The payment is submitted as soon as the sixth digit of the trade password is entered.
 */
class PwdTextWatcher implements TextWatcher {
    final QrCodeScanPayPwdActivity activity;

    PwdTextWatcher(final QrCodeScanPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 6 && activity.checkPasswordValid()) {
            activity.submitPayment();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
