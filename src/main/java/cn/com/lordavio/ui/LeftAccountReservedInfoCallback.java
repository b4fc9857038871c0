/*
 * Handles the reply to the reserved-info request of LeftAccountFragment. When checkResponse
 * passes, a ReservedInfo value is shown in assetView and otherLayout is made visible; without one,
 * otherLayout is hidden. A failed check leaves both views unchanged.
 */
package cn.com.lordavio.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class LeftAccountReservedInfoCallback implements ResultCallback {
	final LeftAccountFragment fragment;
	LeftAccountReservedInfoCallback(LeftAccountFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object s) {
		this.fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object o) {
		JSONObject data = JSON.parseObject(o.toString());
		boolean ok = this.fragment.activity.checkResponse(data);
		if (ok) {
			String leftRedInfo = data.getString("ReservedInfo");
			if (leftRedInfo != null) {
				this.fragment.assetView.setText(leftRedInfo);
				this.fragment.otherLayout.setVisibility(View.VISIBLE);
			} else {
				this.fragment.otherLayout.setVisibility(View.INVISIBLE);
			}
		}
		// The dialog closes here, after the views change, on every successful reply whatever the
		// check returned.
		this.fragment.activity.dismissDialog();
	}
}
