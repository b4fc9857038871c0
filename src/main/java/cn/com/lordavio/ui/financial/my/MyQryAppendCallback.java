/*
 * Handles the reply to a request for a further page of held products, appending the entries parsed
 * from the reply's List array to financialInfos and notifying the adapter. A failed request, or a
 * reply without List, steps pageNum back by one. Every path ends the list's refresh state.
 */
package cn.com.lordavio.ui.financial.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.FinancialInfoParser;

import java.util.ArrayList;

class MyQryAppendCallback implements ResultCallback {
  final FinancialMyQryActivity activity;

  MyQryAppendCallback(FinancialMyQryActivity activity) {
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
    // checkResponse is not consulted on this path. A missing List array is the only reply that
    // counts as a rejection.
    JSONArray jsonArray = jsonObject.getJSONArray("List");
    if (jsonArray == null) {
      this.activity.pageNum--;
      this.activity.listView.onRefreshComplete();
      return;
    }
    ArrayList result = new FinancialInfoParser().parseRedeemInfoList(jsonArray);
    this.activity.financialInfos.addAll(result);
    this.activity.listView.onRefreshComplete();
    this.activity.adapter.notifyDataSetChanged();
  }
}
