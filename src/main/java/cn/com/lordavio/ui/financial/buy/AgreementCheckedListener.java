/*
 * Ties the buy-entry screen's agreement checkbox to its next button. Checking the box enables the
 * button and gives the button and hint their active look. Unchecking disables the button and turns
 * both grey, so the purchase can't go forward until the box is checked.
 */
package cn.com.lordavio.ui.financial.buy;

import android.graphics.Color;
import android.widget.CompoundButton;

import cn.com.lordavio.R;

class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final FinancialBuyEnterActivity activity;

	AgreementCheckedListener(FinancialBuyEnterActivity f) {
		activity = f;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.hintView.setTextColor(Color.parseColor("#0085d0"));
			activity.nextButton.setEnabled(true);
			activity.nextButton.setBackgroundResource(R.drawable.btn_bottom);
		} else {
			activity.hintView.setTextColor(Color.parseColor("#666666"));
			activity.nextButton.setEnabled(false);
			activity.nextButton.setBackgroundResource(R.color.btn_bottom_gray);
		}
	}
}
