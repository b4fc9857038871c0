/*
 * Handles the reply to a holding detail request from FinancialMyQryActivity, dismissing the dialog
 * on either outcome. An accepted response is parsed with parseInfo and passed to
 * FinancialMyDetailActivity under "info" in the "bundle" extra, which starts with request code
 * 101. A rejected or failed reply leaves the list screen unchanged.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class MyQryDetailCallback implements ResultCallback {
  final FinancialMyQryActivity activity;

  MyQryDetailCallback(FinancialMyQryActivity activity) {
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
      Intent intent = new Intent(this.activity, FinancialMyDetailActivity.class);
      FinancialInfo info = new FinancialInfoParser().parseInfo(jsonObject);
      Bundle bundle = new Bundle();
      bundle.putSerializable("info", info);
      intent.putExtra("bundle", bundle);
      this.activity.startActivityForResult(intent, 101);
      ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
    }
  }
}
