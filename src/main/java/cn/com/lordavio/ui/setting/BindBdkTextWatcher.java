/*
 * Echoes each edit of the new card number into BindBdkModify's label and asks for bank details at
 * eight characters; emptying the field blanks both the label and the tip.
 */
package cn.com.lordavio.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;

//卡号内容监听器
class BindBdkTextWatcher implements TextWatcher {
    final BindBdkModify owner;

    BindBdkTextWatcher(BindBdkModify modify) {
        this.owner = modify;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals("")) {
            owner.cardLabelView.setText(owner.newCardNumberEdit.getText().toString());
            // The lookup fires only at exactly eight characters, so a ninth keystroke or a longer
            // pasted number does not query again.
            if (s.length() == 8) {
                owner.queryBankInfo();
            }
        } else {
            owner.cardLabelView.setText("");
            owner.cardTipView.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
