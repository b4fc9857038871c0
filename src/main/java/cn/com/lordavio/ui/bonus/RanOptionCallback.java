/*
 * Completes the ran-option request sent by PieceBonusHandler case 3. On a response that passes
 * checkResponse, the parsed amount goes into receivedAmount, and the row's bonusInfo gets a new
 * amount and CaState from the response. The amount is then shown in a status "2"
 * BonusAmountDialog.
 */
package cn.com.lordavio.ui.bonus;

import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.parser.BonusParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RanOptionCallback implements ResultCallback {
	final PieceBonusHandler handler;

	RanOptionCallback(PieceBonusHandler pieceBonusHandler) {
		this.handler = pieceBonusHandler;
	}

	@Override
	public void onFailure(Object result) {
		this.handler.fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.handler.fragment.activity.dismissDialog();
		JSONObject resultObj = JSON.parseObject(result.toString());
		if (!this.handler.fragment.activity.checkResponse(resultObj)) {
			return;
		}

		BonusInfo bi = new BonusParser().parseBonusInfo(resultObj);
		this.handler.fragment.receivedAmount = bi.getRecAmt();
		this.handler.fragment.bonusInfo.setRecAmt(resultObj.getString(""));
		this.handler.fragment.bonusInfo.setCaState(resultObj
				.getString("CaState"));
		// The right button calls submitInOption and the left button calls loadAllRewards, both on
		// the same fragment.
		BonusAmountDialog dialog = new BonusAmountDialog(this.handler.fragment.getActivity(),
				this.handler.fragment.receivedAmount, "2", new RanOptionConfirmCallback(this),
				new RanOptionClickListener(this));
		dialog.show();
	}
}
