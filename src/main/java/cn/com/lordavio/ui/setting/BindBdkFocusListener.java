/*
 * Calls queryBankInfo on BindBdkModify when the new card number field loses focus while it holds
 * text; gaining focus or leaving it empty does nothing.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

class BindBdkFocusListener
    implements android.view.View.OnFocusChangeListener
{
    final BindBdkModify activity;

    BindBdkFocusListener( BindBdkModify activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (!flag && !this.activity.newCardNumberEdit.getText().toString().equals(""))
            this.activity.queryBankInfo();
    }
}
