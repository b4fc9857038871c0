/*
 * Handles the first reply of a history query. It reads the paging counters and the first page of
 * records into the query activity. If there are rows, it opens the list screen with those records,
 * the counters, the date range and the account text as intent extras. If there are none, it shows
 * a notice instead. beginDate and endDate are captured when the request is sent, so the list
 * screen can keep paging over that same range.
 */
package cn.com.lordavio.ui.financial.history;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FinancialHistoryQueryCallback implements ResultCallback {
	private final String beginDate;
	private final String endDate;
	final FinancialHistory_QueryActivity activity;

	FinancialHistoryQueryCallback(FinancialHistory_QueryActivity financialHistory_QueryActivity, String beginDate, String endDate) {
		this.activity=financialHistory_QueryActivity;
		this.beginDate=beginDate;
		this.endDate=endDate;
	}

	@Override
	public void onFailure(Object arg0) {
		// On failure only the progress dialog is closed. The query screen stays as it was, so the
		// user can query again.
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		JSONObject result = JSON
				.parseObject(arg0.toString());
		if (activity.activity.checkResponse(result)) {
			// Both counters arrive as strings and are parsed with Integer.parseInt. A missing or
			// non-numeric value throws here.
			activity.pageNum = Integer.parseInt(result.getString("PageNum"));
			activity.pageCount = Integer.parseInt(result.getString("PageCount"));
			JSONArray list = result.getJSONArray("List");
			// The counters are stored even when the list is empty. Only a non-empty list opens the
			// list screen.
			if (list.size() > 0) {
				Bundle bundle = new Bundle();
				FinancialInfoParser parser = new FinancialInfoParser();
				activity.financialInfos = parser.parseInfoList(list);
				Intent intent = new Intent(activity, FinancialHistory_ListActivity.class);
				// The parsed list goes through a Bundle as a Serializable under "FinancialInfos".
				// The list activity reads it back under that same key.
				bundle.putSerializable("FinancialInfos",
						activity.financialInfos);
				intent.putExtra("bundle", bundle);
				intent.putExtra("PageNum", activity.pageNum);
				intent.putExtra("PageCount", activity.pageCount);
				intent.putExtra("beginDate", beginDate);
				intent.putExtra("endDate", endDate);
				intent.putExtra("EaccNo", activity.accountView.getText().toString());
				// Request code 101 is what this screen uses to launch the list. The query
				// activity's onActivityResult acts only on the result code, and only on 100.
				activity.startActivityForResult(intent,
						101);
				ActivityTransitionUtils.applyTransition(
						activity, 0, 0);
			}else {
				DialogUtils.showNoticeDialog(activity, "暂无记录", null);
			}
		}

	}
}
