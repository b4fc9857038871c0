/*
 * Toggles the agreement checkbox on each click of the view it is attached to, inverting whatever
 * checked state the box has at that moment.
 */
package cn.com.lordavio.ui.register;

import android.view.View;

/**
 * 选择开通同意协议
 * 
 *
 */
class AgreementCheckListener implements View.OnClickListener {
	
	final AutoRegister_EnterActivity activity;

	AgreementCheckListener(AutoRegister_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.agreeCheckBox.isChecked()) {
			activity.agreeCheckBox.setChecked(false);
		} else {
			activity.agreeCheckBox.setChecked(true);
		}
	}

}
