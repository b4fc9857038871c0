/*
 * Supplies a DialogActionCallback for SettingActivity whose confirm and cancel actions both do
 * nothing, so either choice only closes the dialog.
 */
package cn.com.lordavio.ui.setting;

import cn.com.braretro.util.DialogActionCallback;

class SettingActivityDialogCallback implements DialogActionCallback
{
    final SettingActivity activity;

    SettingActivityDialogCallback( SettingActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {}

    @Override
    public void onCancel()
    {}
}
