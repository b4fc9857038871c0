/*
 * Turns the selected status text in a spinner into a status code.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.util.FormatUtils;

/**
 * 状态下拉框选择监听
 */
class StateSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	final SaveDeposit_QryActivity activity;

	StateSpinnerSelectedListener(final SaveDeposit_QryActivity depositActivity) {
		activity = depositActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String state = (String) parent.getSelectedItem();
		// The code is stored in selectedState, which DepositQryCallback forwards as "State".
		// onNothingSelected leaves the previous value in place.
		activity.selectedState = FormatUtils.getAccountStatusCode(state); // 状态码
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
