/*
 * Calls queryBankInfo on BindBdkModifyInfo when the account number field loses focus holding text;
 * gaining focus or an empty field triggers nothing.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

class BindBdkInfoFocusListener
    implements android.view.View.OnFocusChangeListener
{
    final BindBdkModifyInfo activity;

    BindBdkInfoFocusListener( BindBdkModifyInfo activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (!flag && !this.activity.accountNoEdit.getText().toString().equals(""))
            this.activity.queryBankInfo();
    }
}
