/*
 * Close button of the result screen. It sets result code 100 so the questionnaire and any waiting
 * assessment screen finish in turn, then finishes with the same transition the back key uses.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class ResultCloseListener implements View.OnClickListener {

	final Financial_RiskQuestion_Result result;

	ResultCloseListener(Financial_RiskQuestion_Result result) {
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		result.setResult(100);
		result.finish();
		ActivityTransitionUtils.applyTransition(result,0,1);
	}

}
