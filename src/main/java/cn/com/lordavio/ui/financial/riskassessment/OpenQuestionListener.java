/*
 * Opens the questionnaire from the assessment screen, passing the screen's current assessInfo as a
 * top-level extra. It uses request code 101, so the 100 the questionnaire returns lets the
 * assessment screen close.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class OpenQuestionListener implements View.OnClickListener {
	final Financial_RiskAssmentActivity activity;

	OpenQuestionListener(Financial_RiskAssmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Financial_RiskQuestion_Activity.class);
		Bundle b=new Bundle();
		b.putSerializable("RiskAssessInfo", activity.assessInfo);
		intent.putExtras(b);
		activity.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}

}
