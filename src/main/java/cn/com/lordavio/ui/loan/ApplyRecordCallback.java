/*
 * Handles the reply to the first apply-record query for LoanApplyRecordActivity. Both outcomes
 * dismiss the progress dialog first. On a reply that checkResponse accepts, it builds the
 * activity's loanList and loanAdapter and attaches them to recordListView, or shows a notice when
 * the list is empty.
 */
package cn.com.lordavio.ui.loan;

import cn.com.braretro.adapter.LoanAdapter;
import cn.com.braretro.parser.LoanParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ApplyRecordCallback implements ResultCallback {

	final LoanApplyRecordActivity activity;

	ApplyRecordCallback(LoanApplyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object error) {

		activity.activity.dismissDialog();

	}

	@Override
	public void onSuccess(Object response) {

		activity.activity.dismissDialog();

		JSONObject jsonResponse = JSON
				.parseObject(response.toString());

		// When checkResponse rejects the JSON, this callback does nothing more.
		if (activity.activity.checkResponse(jsonResponse)) {

			JSONArray jsonArray = jsonResponse.getJSONArray("List");

			if (jsonArray.size() > 0) {

				// Replaces loanList and loanAdapter instead of appending to them.
				// ApplyRecordMoreCallback later appends to these same objects, so this load has to
				// run before any page load.
				activity.loanList = new LoanParser().parseLoans(jsonArray);
				activity.loanAdapter = new LoanAdapter(activity.context, activity.loanList);
				activity.recordListView.setAdapter(activity.loanAdapter);

			} else {

				// An empty List shows a notice whose confirm, through RecordExitListener, finishes
				// the activity.
				DialogUtils.showNoticeDialog(activity, "没有记录查询", new RecordExitListener(this));

			}

		}

	}
}
