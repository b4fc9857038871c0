/*
 * Forwards submit-button clicks to submitAnswers, which posts only once all ten questions have an
 * answer.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.view.View;

/**
 * "提交"按钮Listener
 * 
 * 
 */
class SubmitClickListener implements View.OnClickListener {

	final Financial_RiskQuestion_Activity activity;

	SubmitClickListener(Financial_RiskQuestion_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswers();
	}

}
