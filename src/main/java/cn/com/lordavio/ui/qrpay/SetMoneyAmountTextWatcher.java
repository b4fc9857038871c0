/*
 * Enables the confirm button of the transfer amount screen only while the amount field holds text,
 * and greys it out otherwise.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class SetMoneyAmountTextWatcher implements TextWatcher {

    final SetMoneyOfPToPActivity activity;

    SetMoneyAmountTextWatcher(SetMoneyOfPToPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field greys out and disables confirmButton. Any text enables it in white.
        if (activity.amountEdit.getText().toString().length() == 0) {
            // The length is taken without trimming, so a lone space still counts as text and
            // enables the button.
            activity.confirmButton.setTextColor(Color.parseColor("#999999"));
            activity.confirmButton.setEnabled(false);
        } else {
            activity.confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
            activity.confirmButton.setEnabled(true);
        }
    }
}
