/*
 * Receives the balance response for the purchase confirmation screen, keeping the "Availbal"
 * string on the activity and showing it with two decimals and a currency mark.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BalanceCallback implements ResultCallback {
	final GoodBuyConfirmActivity activity;
	
	BalanceCallback(GoodBuyConfirmActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object obj) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		activity.activity.dismissDialog();
		JSONObject jsonObj;
		jsonObj = JSON.parseObject(obj.toString());
		if(activity.activity.checkResponse(jsonObj)){
			// The raw string is stored while the label gets the formatted copy; a failed check
			// changes neither.
			activity.availableBalance = jsonObj.getString("Availbal");
			activity.availableBalanceText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(activity.availableBalance)));
		}
	}

}
