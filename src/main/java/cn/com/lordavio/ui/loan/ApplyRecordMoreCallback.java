/*
 * Handles a follow-up page of apply records for LoanApplyRecordActivity, building on the list that
 * ApplyRecordCallback created. Each outcome dismisses the dialog and ends the pull-to-refresh
 * state of recordListView, so the refresh indicator is never left spinning after a reply.
 */
package cn.com.lordavio.ui.loan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.LoanParser;

import java.util.ArrayList;

/**
 * Appends the next page to the current list once checkResponse passes. It expects loanList and
 * loanAdapter to be set by the first load.
 */
class ApplyRecordMoreCallback implements ResultCallback {

	final LoanApplyRecordActivity activity;

	ApplyRecordMoreCallback(LoanApplyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object error) {

		activity.activity.dismissDialog();
		activity.recordListView.onRefreshComplete();

	}

	@Override
	public void onSuccess(Object response) {

		activity.activity.dismissDialog();

		JSONObject jsonResponse = JSON
				.parseObject(response.toString());

		// A missing List is handled like a failed check: the refresh state is cleared and nothing
		// is appended.
		if (!activity.activity.checkResponse(jsonResponse)
				|| jsonResponse.getJSONArray("List") == null) {
			activity.recordListView.onRefreshComplete();
			return;
		}
		JSONArray jsonArray = jsonResponse.getJSONArray("List");

		ArrayList more = new LoanParser().parseLoans(jsonArray);
		// loanList is the list passed to the LoanAdapter constructor in ApplyRecordCallback, so
		// appending here and then notifying the adapter lets the view pick up the added rows.
		activity.loanList.addAll(more);

		activity.recordListView.onRefreshComplete();
		activity.loanAdapter.notifyDataSetChanged();

    }
}
