/*
 * A click listener that closes the LoanProcessActivity it was given, without setting a result or
 * playing a transition.
 */
package cn.com.lordavio.ui.loan;

import android.view.View;

class ProcessBackListener implements View.OnClickListener {

	final LoanProcessActivity activity;

	ProcessBackListener(LoanProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
		
	}
}
