/*
 * Appends a further page of account details to a list that is already shown. Each page is parsed
 * into DepositDetailInfo rows, added to the activity's detailList, and the pull-to-refresh
 * listView is told it has finished.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.parser.DepositDetailConverter;
import cn.com.braretro.entity.DepositDetailInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class AccountDetailPageCallback implements ResultCallback {
	final SaveDeposit_AccountDetail activity;

	AccountDetailPageCallback(final SaveDeposit_AccountDetail accountDetail) {
		activity = accountDetail;
	}

	/**
	 * 执行失败
	 */
	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
		// The refresh is completed on failure too, so the listView's loading indicator does not
		// stay up.
		activity.listView.onRefreshComplete();
	}

	/**
	 * 执行成功
	 */
	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(arg0.toString());
		// A response that fails checkResponse is treated the same as one with no "List". The
		// refresh indicator is stopped and nothing is added.
		JSONArray list = activity.activity.checkResponse(json) ? json.getJSONArray("List") : null;
		if (list == null) {
			activity.listView.onRefreshComplete();
			return;
		}

		DepositDetailConverter parser = new DepositDetailConverter();
		ArrayList<DepositDetailInfo> detailInfos = parser.parseDepositDetailList(list);
		activity.detailList.addAll(detailInfos);

		activity.listView.onRefreshComplete();
		// pagesAppended goes up only after rows are actually added, so it counts pages that were
		// loaded successfully.
		++activity.pagesAppended;
		activity.adapter.notifyDataSetChanged();
	}
}
