/*
 * Appends another page of income records to SaveIncome_QryListActivity. Each response's "List" is
 * parsed and added to detailList, the pull-to-refresh listView is stopped, pagesAppended is
 * counted, and detailAdapter is notified.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.parser.DepositDetailConverter;
import cn.com.braretro.entity.DepositDetailInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class IncomeListPageCallback implements ResultCallback {
	final SaveIncome_QryListActivity activity;

	IncomeListPageCallback(final SaveIncome_QryListActivity saveIncome_QryListActivity) {
		activity = saveIncome_QryListActivity;
	}

	@Override
	public void onFailure(Object arg0) {
		activity.activity.dismissDialog();
		// The refresh is completed on failure too, so the loading indicator does not stay visible.
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		// This callback does not run the response through checkResponse before reading "List".
		JSONObject json = JSON.parseObject(arg0.toString());
		JSONArray list = json.getJSONArray("List");

		DepositDetailConverter parser = new DepositDetailConverter();
		ArrayList<DepositDetailInfo> infos = parser.parseDepositDetailList(list);
		activity.detailList.addAll(infos);

		activity.listView.onRefreshComplete();
		// pagesAppended is incremented after the rows are added, so it counts pages that have been
		// appended.
		++activity.pagesAppended;
		activity.detailAdapter.notifyDataSetChanged();
	}
}
