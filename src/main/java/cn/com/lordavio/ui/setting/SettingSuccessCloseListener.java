/*
 * On click, sets result code 100 on SettingSeccess and finishes it, the same result
 * SettingSuccessDoneListener sends.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

class SettingSuccessCloseListener
    implements android.view.View.OnClickListener
{
    final SettingSeccess activity;

    SettingSuccessCloseListener( SettingSeccess activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.setResult(100);
        this.activity.finish();
    }
}
