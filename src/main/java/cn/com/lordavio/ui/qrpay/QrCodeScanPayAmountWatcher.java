/*
 * Enables the scan-pay confirm button with white text while the amount field holds any text, and
 * disables it with grey text when the field is empty.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class QrCodeScanPayAmountWatcher implements TextWatcher {
    final QrCodeScanPayActivity activity;

    QrCodeScanPayAmountWatcher(final QrCodeScanPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String amountStr = activity.amountInput.getText().toString();

        // Any non-empty text, e.g. "0", enables the button; the amount's value is not checked
        // here.
        if (!amountStr.equals("") && amountStr.length() != 0) {
            // The watcher removes itself while it changes the button and adds itself back
            // afterwards; the empty branch does not do this.
            activity.amountInput.removeTextChangedListener(this);
            activity.confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
            activity.confirmButton.setEnabled(true);
            activity.amountInput.addTextChangedListener(this);
        } else {
            activity.confirmButton.setTextColor(Color.parseColor("#999999"));
            activity.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
