package cn.com.lordavio.ui.bonus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * After the amount is taken in, the list is loaded again to show the new state.
 */
class PieceInOptionCallback implements ResultCallback {
	final PieceBonusFragment fragment;

	PieceInOptionCallback(PieceBonusFragment pieceBonusFragment) {
		this.fragment = pieceBonusFragment;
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
		this.fragment.loadAllRewards();
	}
}
