/*
 * Confirm handler for the notice shown when the list reply sets FinancialState to N: it closes the
 * query screen and applies the exit transition through its activity field, and cancel does
 * nothing.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class FinishDialogCallback implements DialogActionCallback{
    final ProductListCallback owner;
    FinishDialogCallback(ProductListCallback owner) {
        this.owner=owner;
    }
    @Override
    public void onConfirm() {
        owner.owner.finish();
        ActivityTransitionUtils.applyTransition(owner.owner.activity,0,1);
    }
    @Override
    public void onCancel() {
    }
}
