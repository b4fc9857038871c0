/*
 * Handles the amount response for MyBonusFragment. Besides passing checkResponse, the response
 * must carry MsgCode "0000" to go on. Any other code shows RewardMsg as a long toast. On success
 * the amount and CaState are copied into currentBonus and shown in a status "2" BonusAmountDialog.
 */
package cn.com.lordavio.ui.bonus;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RecAmtRequestCallback implements ResultCallback {
	final MyBonusFragment fragment;

	RecAmtRequestCallback(MyBonusFragment myBonusFragment) {
		this.fragment = myBonusFragment;
	}

	@Override
	public void onFailure(Object result) {
		this.fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.fragment.activity.dismissDialog();
		JSONObject resultObj = JSON.parseObject(result.toString());
		if (!this.fragment.activity.checkResponse(resultObj)) {
			return;
		}
		if (!"0000".equals(resultObj.getString("MsgCode"))) {
			ToastUtils.showToast(this.fragment.getActivity(),
					resultObj.getString("RewardMsg"), Toast.LENGTH_LONG);
			return;
		}
		String amount = resultObj.getString("");
		// currentBonus must be non-null here. MyBonusListCallback sets it from the first list
		// entry.
		this.fragment.currentBonus.setRecAmt(resultObj.getString(""));
		this.fragment.currentBonus.setCaState(resultObj.getString("CaState"));
		BonusAmountDialog dialog = new BonusAmountDialog(this.fragment.getActivity(), amount,
				"2", new RecAmtConfirmCallback(this), new RecAmtClickListener(
						this));
		dialog.show();
	}
}
