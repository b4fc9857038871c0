/*
 * Dialog actions for the notice GestureLoginResponseListener shows on a
 * validation.wrong.tu.pwd.is.max response; cancelling does nothing.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;

import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.MainActivity;

class FingerPrintLoginCallback implements DialogActionCallback {

    final GestureLoginResponseListener parent;

    FingerPrintLoginCallback(GestureLoginResponseListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        // Confirming marks login pending, sends tab_main_action with tag 1 and finishes the
        // parent's gesture screen.
        MainActivity.loginPending = true;
        Intent intent = new Intent("tab_main_action");
        intent.putExtra("tag", 1);
        this.parent.activity.context.sendBroadcast(intent);
        this.parent.activity.finish();
    }
}
