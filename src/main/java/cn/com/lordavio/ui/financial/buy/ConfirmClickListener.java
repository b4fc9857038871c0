/*
 * On click, submits the purchase, but only when the confirm screen's validateInput returns true.
 */
package cn.com.lordavio.ui.financial.buy;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final FinancialBuyConfirmActivity activity;

	ConfirmClickListener(FinancialBuyConfirmActivity f) {
		activity = f;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.submitBuy();
		}
	}
}
