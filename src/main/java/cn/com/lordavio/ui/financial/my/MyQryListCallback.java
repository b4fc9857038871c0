/*
 * Handles the reply to the first query of held products. On an accepted response it stores PageNum
 * and PageCount. It then either replaces financialInfos and the adapter with a FinancialMyAdapter
 * over the parsed list or, for an empty list, shows a notice that closes the screen once
 * confirmed. A failure only dismisses the dialog.
 */
package cn.com.lordavio.ui.financial.my;

import cn.com.braretro.adapter.FinancialMyAdapter;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MyQryListCallback implements ResultCallback {
  final FinancialMyQryActivity activity;

  MyQryListCallback(FinancialMyQryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Object error)
  {
    this.activity.activity.dismissDialog();
  }

  @Override
  public void onSuccess(Object response)
  {
    this.activity.activity.dismissDialog();
    JSONObject jsonObject = JSON.parseObject(response.toString());
    if (this.activity.activity.checkResponse(jsonObject)) {
      // These values set up the paging that MyQryAppendCallback later adjusts. parseInt throws on
      // a missing or non-numeric string.
      this.activity.pageNum = Integer.parseInt(jsonObject.getString("PageNum"));
      this.activity.pageCount = Integer.parseInt(jsonObject.getString("PageCount"));
      JSONArray jsonArray = jsonObject.getJSONArray("List");
      if (jsonArray.size() > 0) {
        this.activity.financialInfos = new FinancialInfoParser().parseRedeemInfoList(jsonArray);
        this.activity.adapter = new FinancialMyAdapter(this.activity.context, this.activity.financialInfos);
        this.activity.listView.setAdapter(this.activity.adapter);
      } else {
        DialogUtils.showNoticeDialog(this.activity, "您暂未持有理财产品", new MyQryEmptyListDialogListener(this));
      }
    }
  }
}
