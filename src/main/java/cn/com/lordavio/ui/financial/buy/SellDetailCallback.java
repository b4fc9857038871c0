/*
 * Handles the detail reply for a tapped row in the product list and closes the dialog on either
 * outcome. An accepted reply opens the detail screen with both the saved row and the parsed
 * detail.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SellDetailCallback implements ResultCallback {
	final SellItemClickListener clickListener;

	SellDetailCallback(SellItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Object data) {
		clickListener.fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		clickListener.fragment.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		if (clickListener.fragment.activity.checkResponse(json)) {
			Intent intent = new Intent(clickListener.fragment.getActivity(),
					FinancialDetailQryActivity.class);
			FinancialInfoParser parser = new FinancialInfoParser();
			FinancialInfo financialDetailInfo = parser.parseInfo(json);
			Bundle bundle = new Bundle();

			// "FinancialInfo" holds the row saved in selectedInfo by SellItemClickListener, and
			// "FinancialdetailInfo" holds the detail just parsed from this reply.
			bundle.putSerializable("FinancialInfo",
					clickListener.fragment.selectedInfo);
			bundle.putSerializable("FinancialdetailInfo", financialDetailInfo);

			intent.putExtra("bundle", bundle);
			// Started through the fragment with request code 101, so the result is routed back to
			// the fragment.
			clickListener.fragment.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(
					clickListener.fragment.getActivity(), 0, 0);
		}
	}
}
