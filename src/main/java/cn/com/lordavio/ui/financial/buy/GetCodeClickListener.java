/*
 * On click, starts a 60-second countdown on the SMS button that ticks once a second, then requests
 * the phone code. The timer is kept in helper so that a rejected purchase can reset it.
 */
package cn.com.lordavio.ui.financial.buy;

import android.view.View;

import cn.com.braretro.util.SmsCodeCountDownTimer;

class GetCodeClickListener implements View.OnClickListener {
	final FinancialBuyConfirmActivity activity;

	GetCodeClickListener(FinancialBuyConfirmActivity f) {
		activity = f;
	}

	@Override
	public void onClick(View v) {
		activity.helper = new SmsCodeCountDownTimer(60000L, 1000L,
				activity.smsButton);
		activity.helper.start();
		activity.requestPhoneToken();
	}
}
