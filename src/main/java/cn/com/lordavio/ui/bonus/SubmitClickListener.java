/*
 * Checks the people count before StartBobusActivity.submitReward; only counts from 2 to 9
 * inclusive are sent.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class SubmitClickListener implements View.OnClickListener {
	final StartBobusActivity activity;

	SubmitClickListener(StartBobusActivity startBobusActivity) {
		this.activity = startBobusActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pepCountInput.getText().toString().trim().length() <= 0) {
			ToastUtils.showToast(activity, "请输入总人数", Toast.LENGTH_SHORT);
		} else if (activity.pepCountInput.getText().toString().trim().length() <= 9 // 超过9位的数可能超出int
				&& (Integer.parseInt(activity.pepCountInput.getText().toString().trim())) >= 2
				&& (Integer.parseInt(activity.pepCountInput.getText().toString()
						.trim())) <= 9) {
			activity.submitButton.setEnabled(false);
			activity.submitReward();
		} else {
			ToastUtils.showToast(activity, "分享总人数应大于1人且小于10人",
					Toast.LENGTH_SHORT);
		}
	}
}
