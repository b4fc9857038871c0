/*
 * Mirrors the account number typed into BindBdkModifyInfo onto accountHintView and runs
 * queryBankInfo at one fixed length. Clearing the field clears both hint views.
 */
package cn.com.lordavio.ui.setting;

import android.text.Editable;

class BindBdkInfoTextWatcher implements android.text.TextWatcher
{
    final BindBdkModifyInfo activity;

    BindBdkInfoTextWatcher( BindBdkModifyInfo activity )
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The check runs after each edit. Typing the eighth character queries once, and deleting
        // from nine back to eight queries again. Pasting a longer number in one step skips this
        // and leaves the lookup to the focus listener.
        if (!editable.toString().equals(""))
        {
            this.activity.accountHintView.setText(this.activity.accountNoEdit.getText().toString());
            // Query the bank as soon as eight digits have been entered
            if (editable.length() == 8)
                this.activity.queryBankInfo();
        }
        else
        {
            this.activity.accountHintView.setText("");
            this.activity.cardHintView.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {}

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {}
}
