/*
 * Handles the reply to the withdrawal entry request: after closing the dialog, a passing response
 * is parsed into a DepositInfo that is saved on the entry activity and passed, with the account
 * name, amount and amount cap read from the screen's views, to SaveFetch_ConfirmActivity.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.DepositConverter;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FetchEnterResultCallback implements ResultCallback {
	final SaveFetch_EnterActivity activity;

	FetchEnterResultCallback(SaveFetch_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		activity.activity.dismissDialog();

		JSONObject jsonObject = JSON.parseObject(response.toString());

		if (activity.activity.checkResponse(jsonObject)) {

			Intent intent = new Intent(activity, SaveFetch_ConfirmActivity.class);

			// The parsed info is stored on the activity before being bundled, so it stays
			// available there after the next screen opens.
			activity.depositInfo = new DepositConverter()
					.parseDepositInfo(jsonObject);

			// 传递信息
			Bundle bundle = new Bundle();
			bundle.putSerializable("DepositInfo", activity.depositInfo);
			intent.putExtra("bundle", bundle);
			intent.putExtra("ProName", activity.accountNameView.getText()
					.toString()); // 账户名称
			intent.putExtra("TransAmt", activity.amountInput.getText()
					.toString()); // 支取金额
			// MaxMoney here is read from amountCapsView.
			intent.putExtra("MaxMoney", activity.amountCapsView.getText()
					.toString());

			activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);

		}
	}

}
