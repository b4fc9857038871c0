/*
 * Handles the server reply for one more page of financial history. On success the parsed records
 * are appended to the list activity's shared financialInfos, the pull-to-load state is ended and
 * the adapter is told to redraw. On failure or a rejected reply, the page counter is rolled back.
 */
package cn.com.lordavio.ui.financial.history;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class FinancialHistoryListCallback implements ResultCallback {
			final FinancialHistory_ListActivity activity;

			FinancialHistoryListCallback(
					FinancialHistory_ListActivity financialHistory_ListActivity) {
				this.activity=financialHistory_ListActivity;
			}

			@Override
			public void onFailure(Object arg0) {
				// The dialog is dismissed, the page counter goes back to the last page loaded and
				// the list refresh is completed here. The list stays as it is.
				activity.activity.dismissDialog();
				// onLoadMoring already raised pageNum before the request. Lowering it here lets
				// the next pull ask for the same page again. For example, 2 becomes 3 for the
				// request, then goes back to 2 after a failure.
				activity.pageNum--;
				activity.listView.onRefreshComplete();
			}

			@Override
			public void onSuccess(Object arg0) {
				activity.activity.dismissDialog();
				JSONObject result = JSON
						.parseObject(arg0.toString());
				if (activity.activity.checkResponse(result)) {
					JSONArray list = result.getJSONArray("List");
					FinancialInfoParser parser = new FinancialInfoParser();
					ArrayList<FinancialInfo> items = parser
							.parseInfoList(list);
					// The new page is added after the rows already shown, not in their place.
					activity.financialInfos.addAll(items);
					activity.listView.onRefreshComplete();
					activity.adapter.notifyDataSetChanged();
				} else {
					// A reply refused by checkResponse is treated like a failure, so the page
					// counter returns to the last page that loaded.
					activity.pageNum--;
					activity.listView.onRefreshComplete();
				}
			}
}
