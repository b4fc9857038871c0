/*
 * Handles the reply to the transfer-out confirm request. The dialog closes either way, and an
 * accepted reply is parsed into a TransferInfo. That TransferInfo is passed with the balance and
 * the amount text to the confirmation screen, which is started for a result.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.parser.TransferParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TransferConfirmCallback implements ResultCallback {
	
	final FundsTransOut_EnterActivity activity;
	
	TransferConfirmCallback(FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(result.toString());
		if (activity.activity.checkResponse(jsonObject)) {
			Intent intent = new Intent(activity, FundsTransOut_ConfirmActivity.class);
			
			TransferInfo transferInfo = new TransferParser().parseTransferInfo(jsonObject);
			// The phone number is not read from the reply but copied from the pre-info the entry
			// screen loaded.
			transferInfo.setMobilePhone(activity.preInfo.getMobilePhone());
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("TransferInfo", transferInfo);
			intent.putExtra("bundle", bundle);
			
			intent.putExtra("Balance", activity.balance);
			intent.putExtra("MaxMoney", activity.amountChineseView.getText().toString());
			
			// Uses the same 50000 threshold as submitTransfer, so bankName is added exactly when
			// the spinner-chosen bank was sent as payee; keep the two in step.
			if(Double.parseDouble(activity.amountEdit.getText().toString())>50000)
				intent.putExtra("bankName", activity.bankName);
			activity.startActivityForResult(intent,101);
			ActivityTransitionUtils.applyTransition(activity, 0, 0);
		}
	}

}
