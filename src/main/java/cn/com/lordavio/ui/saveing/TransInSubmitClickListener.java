/*
 * Handles the submit click on the deposit entry screen. submitDeposit is sent only when
 * validateAmount returns true.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;

class TransInSubmitClickListener implements View.OnClickListener {
	
	final SaveTransIn_EnterActivity activity; // 转存录入页面

	TransInSubmitClickListener(final SaveTransIn_EnterActivity transInEnterActivity) {
		activity = transInEnterActivity;
	}

	/**
	 * 先验证转存金额是否正确，转存金额不能超过可用余额
	 * 
	 * 将选择的转存金额等信息传入下一客户确认界面
	 */
	@Override
	public void onClick(View v) { // 提价转存金额
		if (activity.validateAmount()) {
			activity.submitDeposit();
		}
	}
}
