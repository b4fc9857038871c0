/*
 * Keeps the submit button in step with the agreement checkbox: checking highlights the agreement
 * text and enables the button with its normal style, and unchecking greys the text, disables the
 * button and applies the disabled style.
 */
package cn.com.lordavio.ui.crowdfund;

import android.graphics.Color;
import android.widget.CompoundButton;

import cn.com.lordavio.R;

/**
 * 协议勾选框的事件监听器<br>
 * 
 */
class CrowdFundEnterAgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final CrowdFund_EnterActivity activity;

	CrowdFundEnterAgreeCheckedListener(CrowdFund_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Each branch sets enabled state and background together, so the button's look matches
		// whether it can be clicked.
		if (isChecked) {
			this.activity.agreementText.setTextColor(Color.parseColor("#0085d0"));
			this.activity.submitButton.setEnabled(true);
			this.activity.submitButton.setBackgroundResource(R.drawable.btn_bg_style);
		} else {
			this.activity.agreementText.setTextColor(Color.parseColor("#666666"));
			this.activity.submitButton.setEnabled(false);
			this.activity.submitButton.setBackgroundResource(R.drawable.btn_disbalend_style);
		}
	}
}
