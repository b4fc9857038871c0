/*
 * Confirm handler for the notice shown when the product list comes back empty: it closes the
 * FinancialQryActivity behind the list request and applies its exit transition, and cancel does
 * nothing.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class EmptyListDialogCallback implements DialogActionCallback {
    final ProductListCallback owner;
    EmptyListDialogCallback(ProductListCallback owner) {
        this.owner=owner;
    }
    @Override
    public void onConfirm() {
        owner.owner.finish();
        ActivityTransitionUtils.applyTransition(owner.owner,0,1);
    }
    @Override
    public void onCancel() {
    }
}
