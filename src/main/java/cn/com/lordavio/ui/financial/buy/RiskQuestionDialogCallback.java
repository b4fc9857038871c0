/*
 * Confirm handler for the dialog RiskCheckCallback shows when RiskFlag is N: it opens
 * Financial_RiskQuestion_Activity from the detail screen with request code 101 and applies the
 * enter transition; cancel does nothing.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.financial.riskassessment.Financial_RiskQuestion_Activity;

class RiskQuestionDialogCallback implements DialogActionCallback {
    final RiskCheckCallback owner;
    RiskQuestionDialogCallback(RiskCheckCallback owner) {
        this.owner=owner;
    }
    @Override
    public void onConfirm() {
        Intent intent = new Intent(owner.owner, Financial_RiskQuestion_Activity.class);
        owner.owner.startActivityForResult(intent, 101);
        ActivityTransitionUtils.applyTransition(owner.owner, 0, 0);
    }
    @Override
    public void onCancel() {
    }
}
