/*
 * Handles the reply to the first query of cancellable trades. On an accepted response it stores
 * the server's page number and page count. It then either builds a new FinancialCancelAdapter over
 * the parsed list or, when the list is empty, shows a notice that closes the screen once
 * confirmed. A failure only dismisses the dialog.
 */
package cn.com.lordavio.ui.financial.my;

import cn.com.braretro.adapter.FinancialCancelAdapter;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class CancelListQueryCallback implements ResultCallback {
  final FinancialCancel_ListActivity activity;

  CancelListQueryCallback(FinancialCancel_ListActivity activity) {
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
      // PageNum and PageCount arrive as strings, and parseInt throws if either is missing or not
      // numeric.
      this.activity.pageNum = Integer.parseInt(jsonObject.getString("PageNum"));
      this.activity.pageCount = Integer.parseInt(jsonObject.getString("PageCount"));
      JSONArray jsonArray = jsonObject.getJSONArray("List");
      if (jsonArray.size() > 0) {
        // The list and adapter are replaced outright here, whereas the append path adds to this
        // same list.
        this.activity.financialInfos = new FinancialInfoParser().parseAgreementFileInfoList(jsonArray);
        this.activity.adapter = new FinancialCancelAdapter(this.activity.context, this.activity.financialInfos);
        this.activity.listView.setAdapter(this.activity.adapter);
      } else {
        DialogUtils.showNoticeDialog(this.activity, "无可撤销交易", new CancelEmptyListDialogListener(this));
      }
    }
  }
}
