/*
 * Used when the phone record query comes back empty: confirming the notice finishes the query
 * screen with a transition, and cancelling does nothing.
 */
package cn.com.lordavio.ui.pay;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class PhoneQryEmptyDialogListener implements DialogActionCallback {
    final PhoneQryResponseHandler owner;

    PhoneQryEmptyDialogListener(PhoneQryResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
        ActivityTransitionUtils.applyTransition(owner.activity, 0, 1);
    }
}
