/*
 * Loads the first page of account details. The response is parsed and the paging totals are stored
 * on SaveDeposit_AccountDetail. The parsed rows then go into a new DepositAccountAdapter on its
 * listView. When the returned list is empty, a notice is shown instead, and confirming it closes
 * the screen through AccountDetailEmptyListener.
 */
package cn.com.lordavio.ui.saveing;

import cn.com.braretro.adapter.DepositAccountAdapter;
import cn.com.braretro.parser.DepositDetailConverter;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AccountDetailCallback implements ResultCallback {
	final SaveDeposit_AccountDetail activity;

	AccountDetailCallback(final SaveDeposit_AccountDetail accountDetail) {
		activity = accountDetail;
	}

	@Override
	public void onFailure(Object arg0) {
		// The progress dialog is dismissed on failure as well as success, so it never stays up
		// after a request ends.
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object arg0) {
		activity.activity.dismissDialog();
		JSONObject result = JSON.parseObject(arg0.toString());
		// Fields are written only when checkResponseDialog accepts the response. Otherwise
		// recordCount, pageSize, pageCount and detailList keep their earlier values.
		if (activity.activity.checkResponseDialog(result)) {
			activity.recordCount = Integer.parseInt(result.getString("recordNumber"));
			activity.pageSize = Integer.parseInt(result.getString("pageSize"));
			// 总页数
			activity.pageCount = activity.recordCount / activity.pageSize;
			if (activity.pageCount != 0) {
				if (activity.recordCount % activity.pageSize == 0) {
					--activity.pageCount;
				}
			}

			JSONArray list = result.getJSONArray("List");
			if (list.size() > 0) {
				DepositDetailConverter converter = new DepositDetailConverter();
				activity.detailList = converter.parseDepositDetailList(list);

				// The adapter holds detailList itself, so AccountDetailPageCallback can add later
				// pages to that list and only notify the adapter.
				activity.adapter = new DepositAccountAdapter(activity, activity.detailList, "1");
				activity.listView.setAdapter(activity.adapter);
			} else {
				DialogUtils.showNoticeDialog(activity, "没有账户详情", new AccountDetailEmptyListener(this));
			}
		}
	}
}
