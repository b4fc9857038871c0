/*
 * A dialog callback used when the first record query returns no rows. Confirming finishes
 * LoanApplyRecordActivity with the 0,1 transition; cancelling does nothing.
 */
package cn.com.lordavio.ui.loan;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class RecordExitListener implements DialogActionCallback {

	final ApplyRecordCallback recordCallback;

	RecordExitListener(ApplyRecordCallback recordCallback) {
		this.recordCallback = recordCallback;
	}

	@Override
	public void onConfirm() {

		recordCallback.activity.finish();
		ActivityTransitionUtils.applyTransition(recordCallback.activity, 0, 1);

	}

	@Override
	public void onCancel() {

	}

}
