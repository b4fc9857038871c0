/*
 * Confirm action for the notice PreQueryCallback shows when the risk flag is "Y": it finishes the
 * assessment screen through the owner's activity reference. Cancel does nothing.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class RiskWarningCallback implements DialogActionCallback{

	final PreQueryCallback owner;

	RiskWarningCallback(PreQueryCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.activity.finish();
		ActivityTransitionUtils.applyTransition(owner.activity,0,1);
	}

	@Override
	public void onCancel() {
		
	}

}
