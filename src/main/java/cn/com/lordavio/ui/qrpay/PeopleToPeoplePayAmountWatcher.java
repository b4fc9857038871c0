/*
 * Keeps the pay button in step with the amount field. After each change, an empty field greys out
 * and disables the button, and any text turns it white and enables it. The two callbacks that run
 * before and during a change do nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class PeopleToPeoplePayAmountWatcher implements TextWatcher {

    final PeopleToPeoplePayActivity activity;


    PeopleToPeoplePayAmountWatcher(PeopleToPeoplePayActivity activity) {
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
        // Emptiness is tested on amountEdit's current text rather than on the Editable passed in.
        if (activity.amountEdit.getText().toString().equals("") || activity.amountEdit.getText().toString().length() == 0) {
            activity.payButton.setTextColor(Color.parseColor("#999999"));
            activity.payButton.setEnabled(false);
        } else {

            // The watcher removes itself and adds itself back around the button update, so it is
            // still registered on amountEdit afterwards.
            activity.amountEdit.removeTextChangedListener(this);
            activity.payButton.setTextColor(Color.parseColor("#FFFFFF"));
            activity.payButton.setEnabled(true);
            activity.amountEdit.addTextChangedListener(this);
        }
    }
}
