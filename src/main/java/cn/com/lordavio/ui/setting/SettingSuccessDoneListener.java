/*
 * On click, sets result code 100 on SettingSeccess and finishes it, matching
 * SettingSuccessCloseListener, so both buttons end the screen alike.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

class SettingSuccessDoneListener
    implements android.view.View.OnClickListener
{
    final SettingSeccess activity;

    SettingSuccessDoneListener( SettingSeccess activity )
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
