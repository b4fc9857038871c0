/*
 * Handles the preview response for MyBonusFragment. After the progress dialog is dismissed and
 * checkResponse passes, one BonusInfo is parsed and its RecAmt is shown in a status "3"
 * BonusAmountDialog. That dialog's right button is disabled and its left button reloads the reward
 * list.
 */
package cn.com.lordavio.ui.bonus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.parser.BonusParser;

class PreviewRequestCallback implements ResultCallback {
	final MyBonusFragment fragment;

	PreviewRequestCallback(MyBonusFragment myBonusFragment) {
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
		BonusInfo bi = new BonusParser().parseBonusInfo(resultObj);
		String amount = bi.getRecAmt();
		BonusAmountDialog dialog = new BonusAmountDialog(this.fragment.getActivity(), amount,
				"3", new PreviewCallback(this), new PreviewClickListener(this));
		dialog.show();
	}
}
