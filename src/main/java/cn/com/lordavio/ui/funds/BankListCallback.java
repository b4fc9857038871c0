/*
 * Handles the bank-list reply requested by loadBanks. The dialog closes either way, and an
 * accepted reply's "MBList" array becomes the screen's bankList and the bank spinner's new
 * adapter.
 */
package cn.com.lordavio.ui.funds;

import android.widget.ArrayAdapter;

import cn.com.braretro.entity.BankInfo;
import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.lordavio.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BankListCallback implements ResultCallback {

	final FundsTransOut_EnterActivity activity;

	BankListCallback(FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		activity.activity.dismissDialog();
		JSONObject jsonObj = JSON.parseObject(result.toString());
		if (activity.activity.checkResponse(jsonObj)) {
			JSONArray jsonBankArray = jsonObj.getJSONArray("MBList");
			// The list is replaced whole on every reply, so a new city choice drops the previous
			// banks; the spinner shows each BankInfo through its string form.
			activity.bankList = new BasicInfoConverter().parseBankList(jsonBankArray);
			
			ArrayAdapter adapter =
				new ArrayAdapter<BankInfo>(activity, R.layout.account_spinner_item, 
						activity.bankList);
			adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_transfer_out);
			activity.bankSpinner.setAdapter(adapter);
		}
	}

}
