/*
 * Handles the reply to a request for a further page of the cancellable list, appending the parsed
 * entries to the activity's financialInfos. On failure or on a response that checkResponse
 * rejects, it steps pageNum back by one so the counter does not move past a page that never
 * arrived. Every path ends the list's refresh state.
 */
package cn.com.lordavio.ui.financial.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.FinancialInfoParser;

import java.util.ArrayList;

class CancelListAppendCallback implements ResultCallback {
  final FinancialCancel_ListActivity activity;

  CancelListAppendCallback(FinancialCancel_ListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Object error)
  {
    this.activity.activity.dismissDialog();
    this.activity.pageNum--;
    this.activity.listView.onRefreshComplete();
  }

  @Override
  public void onSuccess(Object response)
  {
    this.activity.activity.dismissDialog();
    JSONObject jsonObject = JSON.parseObject(response.toString());
    if (!this.activity.activity.checkResponse(jsonObject)) {
      this.activity.pageNum--;
      this.activity.listView.onRefreshComplete();
      return;
    }
    JSONArray jsonArray = jsonObject.getJSONArray("List");
    ArrayList result = new FinancialInfoParser().parseAgreementFileInfoList(jsonArray);
    // Existing entries stay and the adapter is kept, so the notifyDataSetChanged call after the
    // append is what makes the new rows appear.
    this.activity.financialInfos.addAll(result);

    this.activity.listView.onRefreshComplete();
    this.activity.adapter.notifyDataSetChanged();
  }
}
