/*
 * Handles the account-number lookup reply for LoanSignBackAcNoActivity. On a reply that
 * checkResponse accepts, it splits Content into bank name and bank id and shows the name. It then
 * sets bankSupported by matching the name against a fixed list, labelling nextButton for the next
 * step. Otherwise it re-enables acNoEdit, resets the button to the query label and attaches the
 * activity as focus listener again.
 */
package cn.com.lordavio.ui.loan;

import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BackAcNoCallback implements ResultCallback {

	final LoanSignBackAcNoActivity activity;

	BackAcNoCallback(LoanSignBackAcNoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object error) {

		activity.activity.dismissDialog();

	}

	@Override
	public void onSuccess(Object response) {

		activity.activity.dismissDialog();

		JSONObject jsonResponse = JSON
				.parseObject(response.toString());

		if (activity.activity.checkResponse(jsonResponse)) {

			activity.acNoEdit.setEnabled(true);

			String responseContent = jsonResponse.getString("Content");
			// Content is expected as name then id, comma separated: for example "A,01" gives
			// bankName A and bankId 01. Index 1 is read, so the reply must contain a comma.
			activity.contentParts = responseContent.split(",");

			activity.bankId = activity.contentParts[1];
			activity.bankName = activity.contentParts[0];

			activity.bankNameView.setText(activity.contentParts[0]);

			// An exact, case-sensitive string comparison. Any other name sets bankSupported to
			// false and shows a notice, leaving the button text as it was.
			if (activity.bankName.equals("Example Bank") ||
					activity.bankName.equals("中国银行") ||
					activity.bankName.equals("中国农业银行") ||
					activity.bankName.equals("中国建设银行") ||
					activity.bankName.equals("兴业银行") ||
					activity.bankName.equals("中信银行") ||
					activity.bankName.equals("邮储银行") ||
					activity.bankName.equals("招商银行") ||
					activity.bankName.equals("民生银行") ||
					activity.bankName.equals("广发银行") ||
					activity.bankName.equals("光大银行")) {

				activity.bankSupported = true;
				activity.nextButton.setText("下一步");

			} else {

				activity.bankSupported = false;
				DialogUtils.showNoticeDialog(activity, "本卡号不在支持列表", null);

			}

		} else {

			activity.acNoEdit.setEnabled(true);
			activity.nextButton.setText("查询");
			activity.acNoEdit.setOnFocusChangeListener(activity);

		}

	}
}
