/*
 * Runs a transaction-detail query and passes its first page to SaveDeposit_QryListActivity. The
 * date range given at construction, the paging totals, the selected status and the account text
 * all go along with it, so the list screen receives the same query parameters. When the list is
 * empty, a notice is shown instead and the screen does not change.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.DepositDetailConverter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class DepositQryCallback implements ResultCallback {
	final SaveDeposit_QryActivity activity;
	/**
	 * The range is fixed when the request is made, so later edits to the date fields do not affect
	 * what is forwarded with this result.
	 */
	private final String beginDate;
	private final String endDate;

	DepositQryCallback(final SaveDeposit_QryActivity depositActivity, String beginDate, String endDate) {
		activity = depositActivity;
		this.beginDate = beginDate; // 起始时间
		this.endDate = endDate; // 结束时间
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(arg0.toString());
		if (activity.activity.checkResponse(json)) {	
			// recordNumber and pageSize are sent as strings and parsed here. Integer.parseInt
			// throws NumberFormatException if either is missing or not numeric.
			int recordCount = Integer.parseInt(json.getString("recordNumber")); // 总记录数
			int pageSize = Integer.parseInt(json.getString("pageSize")); // 每页条数

			JSONArray list = json.getJSONArray("List");
			if (list.size() > 0) {
				DepositDetailConverter parser = new DepositDetailConverter();
				// The result is stored on the activity as well as being sent in the Bundle.
				activity.accountList = parser.parseDepositDetailList(list); // 账卡交易明细列表

				Intent intent = new Intent(activity, SaveDeposit_QryListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("DetailInfos", activity.accountList);
				intent.putExtra("bundle", bundle);
				intent.putExtra("recordNumber", recordCount);
				intent.putExtra("pageSize", pageSize);
				intent.putExtra("beginDate", beginDate);
				intent.putExtra("endDate", endDate);
				// selectedState holds the status code set by StateSpinnerSelectedListener.
				intent.putExtra("State", activity.selectedState);
				// EaccNo is read from the account text view when the response arrives, not when
				// the request was sent.
				intent.putExtra("EaccNo", activity.accountText.getText().toString());
				activity.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(activity, 0, 0);
			} else {
				// A null listener is passed here. Unlike the account detail screen, this notice
				// does not close the query screen.
				DialogUtils.showNoticeDialog(activity, "没有记录", null);
			}
		}
	}
}
