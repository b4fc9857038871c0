/*
 * Dialog callback for KeFuPhoneActivity: confirming places a call to a fixed short service number,
 * and cancelling does nothing.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.net.Uri;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 在线客服直接拨打电话回调
 */
class CallServiceDialogAction implements DialogActionCallback {
    final KeFuPhoneActivity owner;

    CallServiceDialogAction(KeFuPhoneActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onConfirm() {
        // ACTION_CALL dials at once instead of opening the dialer, so the app must hold the
        // call-phone permission.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + "90000"));
        owner.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
