/*
 * Handles the first-page reply of a transaction query started by QueryHandler. A failure dismisses
 * the dialog and shows the response as a long toast. An accepted response with rows is parsed into
 * the activity's details. Those rows go, with recordNumber, pageSize, dateType, the date range and
 * the account title, to AccQuery_DetailListActivity, which is started for result with code 101. An
 * empty List shows a notice that there are no details.
 */
package cn.com.lordavio.ui.accqry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.parser.AccQryDetailParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class QueryResultCallback implements ResultCallback {

	final QueryHandler handler;

	QueryResultCallback(QueryHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onFailure(Object response) {
		this.handler.activity.activity.dismissDialog();
		// The failure argument is cast to String, so it must be the error message text.
		ToastUtils.showToast(this.handler.activity, (String) response,
				Toast.LENGTH_LONG);
	}

	@Override
	public void onSuccess(Object response) {
		this.handler.activity.activity.dismissDialog();
		JSONObject result = JSON.parseObject(response.toString());
		if (this.handler.activity.activity.checkResponse(result)) {
			// recordNumber and pageSize must be present as integer strings, because
			// Integer.parseInt throws NumberFormatException on null or non-numeric text before any
			// row is read.
			int recordNumber = Integer.parseInt(result
					.getString("recordNumber"));
			int pageSize = Integer.parseInt(result
					.getString("pageSize"));
			JSONArray detailArray = result
					.getJSONArray("List");
			if (detailArray.size() > 0) {
				AccQryDetailParser parser = new AccQryDetailParser();
				this.handler.activity.details = parser.parseAccQryDetails(detailArray);
				Intent intent = new Intent(this.handler.activity,
						AccQuery_DetailListActivity.class);
				Bundle bundle = new Bundle();
				// AccQuery_DetailListActivity reads DetailInfos from the bundle and recordNumber,
				// pageSize, beginDate, endDate and dateType by these exact keys, so renaming one
				// here needs the same change there.
				bundle.putSerializable("DetailInfos",
						this.handler.activity.details);
				intent.putExtra("bundle", bundle);
				intent.putExtra("recordNumber", recordNumber);
				intent.putExtra("pageSize", pageSize);
				intent.putExtra("dateType",
						this.handler.activity.dateType);
				intent.putExtra(
						"beginDate",
						this.handler.activity.beginDateEdit.getText()
								.toString());
				intent.putExtra(
						"endDate",
						this.handler.activity.endDateEdit.getText().toString());
				intent.putExtra("EaccNo",
						this.handler.activity.accountText.getText().toString());
				this.handler.activity.startActivityForResult(intent,
						101);
				ActivityTransitionUtils.applyTransition(
						this.handler.activity, 0, 0);
			} else {
				DialogUtils.showNoticeDialog(this.handler.activity, "没有交易明细",
						null);
			}
		}
	}
}
