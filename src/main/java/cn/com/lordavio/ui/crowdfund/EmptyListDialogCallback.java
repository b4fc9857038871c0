/*
 * Notice-dialog callback used when the user's own crowdfund list comes back empty. Confirming
 * closes that list screen with a transition; cancelling leaves it open.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.util.DialogActionCallback;

class EmptyListDialogCallback implements DialogActionCallback {
    final PagedListResponseCallback listener;

    EmptyListDialogCallback(PagedListResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.activity.finish();
        cn.com.braretro.util.ActivityTransitionUtils.applyTransition(listener.activity,
                0, 1);
    }

    @Override
    public void onCancel() {
    }
}
