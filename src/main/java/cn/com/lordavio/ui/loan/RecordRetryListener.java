/*
 * A dialog callback whose confirm runs LoanApplyRecordActivity.queryRecords again; cancelling
 * leaves the activity as it is.
 */
package cn.com.lordavio.ui.loan;

import cn.com.braretro.util.DialogActionCallback;

class RecordRetryListener implements DialogActionCallback {

	final LoanApplyRecordActivity activity;

	RecordRetryListener(LoanApplyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {

		activity.queryRecords();

	}

	@Override
	public void onCancel() {

	}

}
