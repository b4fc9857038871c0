/*
 * Opens SaveTransIn_EnterActivity from the calculator screen on click, with request code 101 and
 * the same 0, 0 transition the other screen launches use.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class IncomeCalculateClickListener implements View.OnClickListener{
	final SaveIncome_CalculateActivity activity;
	IncomeCalculateClickListener(SaveIncome_CalculateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SaveTransIn_EnterActivity.class);
		activity.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}

}
