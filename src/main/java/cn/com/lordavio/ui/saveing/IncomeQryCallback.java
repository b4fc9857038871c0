/*
 * Runs an income query and passes its first page to SaveIncome_QryListActivity. The begin and end
 * dates given at construction, the paging totals and the account number go along with it. When the
 * list is empty, a notice is shown and the screen stays.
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

class IncomeQryCallback implements ResultCallback {
	final SaveIncome_QryActivity activity;
	/**
	 * The dates are captured when the request is made and forwarded unchanged, whatever the fields
	 * show when the reply arrives.
	 */
	private final String beginDate;
	private final String endDate;

	IncomeQryCallback(final SaveIncome_QryActivity saveIncome_QryActivity, String beginDate, String endDate) {
		activity = saveIncome_QryActivity;
		this.beginDate = beginDate;
		this.endDate = endDate;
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
			// Integer.parseInt throws NumberFormatException if recordNumber or pageSize is absent
			// or not numeric.
			int recordCount = Integer.parseInt(json.getString("recordNumber"));
			int pageSize = Integer.parseInt(json.getString("pageSize"));
			
			JSONArray list = json.getJSONArray("List");
			if (list.size() > 0) {
				DepositDetailConverter parser = new DepositDetailConverter();
				// resultList keeps the first page on the activity as well as sending it in the
				// Bundle.
				activity.resultList = parser.parseDepositDetailList(list); // 交易明细列表数据
				
				Intent intent = new Intent(activity, SaveIncome_QryListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("DetailInfos", activity.resultList);
				intent.putExtra("bundle", bundle);
				intent.putExtra("recordNumber", recordCount);
				intent.putExtra("pageSize", pageSize);
				intent.putExtra("beginDate", beginDate);
				intent.putExtra("endDate", endDate);
				// EaccNo is taken from the account view at the time the response arrives.
				intent.putExtra("EaccNo", activity.accountNoView.getText().toString());
				activity.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(activity, 0, 0);
			} else {
				DialogUtils.showNoticeDialog(activity, "没有记录", null);
			}
		}
	}
}
