/*
 * Confirm handler for the dialog RiskCheckCallback shows when RiskFlag is X: it opens
 * Financial_RiskAssmentActivity from the detail screen with flag "2" and request code 101, then
 * applies the enter transition; cancel does nothing.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.financial.riskassessment.Financial_RiskAssmentActivity;

class RiskAssessmentDialogCallback implements DialogActionCallback {
    final RiskCheckCallback owner;
    RiskAssessmentDialogCallback(RiskCheckCallback owner) {
        this.owner=owner;
    }
    @Override
    public void onConfirm() {
        Intent intent = new Intent(owner.owner, Financial_RiskAssmentActivity.class);
        intent.putExtra("flag", "2");
        owner.owner.startActivityForResult(intent, 101);
        ActivityTransitionUtils.applyTransition(owner.owner, 0, 0);
    }
    @Override
    public void onCancel() {
    }
}
