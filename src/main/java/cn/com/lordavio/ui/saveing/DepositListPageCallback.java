/*
 * Receives one page of deposit list results: it closes the dialog, and on a passing response
 * appends the parsed entries to detailInfos, advances currentPage and refreshes the adapter. Every
 * path, failure included, ends the list's refresh.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.entity.DepositDetailInfo;
import cn.com.braretro.parser.DepositDetailConverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class DepositListPageCallback implements ResultCallback {
	final SaveDeposit_QryListActivity activity;

	DepositListPageCallback(SaveDeposit_QryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(Object response) {
		activity.activity.dismissDialog();

		// 解析信息
		JSONObject jsonObject = JSON.parseObject(response.toString());

		// 检验信息
		if (activity.activity.checkResponse(jsonObject)) {
			JSONArray jlist = jsonObject.getJSONArray("List");
			ArrayList<DepositDetailInfo> mList = new DepositDetailConverter()
					.parseDepositDetailList(jlist);

			// Entries are appended, not replaced, so earlier pages stay above the new one.
			activity.detailInfos.addAll(mList);
			activity.listView.onRefreshComplete();

			// The page counter moves only after a page was accepted; a failed or rejected request
			// leaves it where it was.
			activity.currentPage += 1;
			activity.adapter.notifyDataSetChanged();

		} else {
			activity.listView.onRefreshComplete();
		}
	}

}
