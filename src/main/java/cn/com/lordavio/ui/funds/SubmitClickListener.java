/*
 * Handles taps on the transfer-out submit button: submitTransfer runs only when inputChecked
 * accepts the entered amount.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	
	final FundsTransOut_EnterActivity activity;
	
	SubmitClickListener(FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.inputChecked()) {
			activity.submitTransfer();
		}
	}

}
