/*
 * Submit button handler for the review screen; it calls submitComment only when validateScores
 * returns true, so nothing is sent when the scores fail validation.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

class EvaluateSubmitClickListener implements View.OnClickListener {
	final OrderEvaluateActivity activity;
	EvaluateSubmitClickListener(OrderEvaluateActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.validateScores()){
			activity.submitComment();		
		}
	}

}
