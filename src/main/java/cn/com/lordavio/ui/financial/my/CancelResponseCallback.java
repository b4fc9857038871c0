/*
 * Handles the server's reply to a cancellation posted by CancelConfirmCallback, reaching the
 * detail activity through that callback. The dialog is dismissed on either outcome. On an accepted
 * response the reply is parsed into a FinancialInfo and FinancialCancel_FinishActivity opens with
 * it under "Info" in the "bundle" extra, using request code 101.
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

class CancelResponseCallback implements ResultCallback {
  final CancelConfirmCallback cancelConfirm;

  CancelResponseCallback(CancelConfirmCallback cancelConfirm) {
    this.cancelConfirm = cancelConfirm;
  }

  @Override
  public void onFailure(Object error)
  {
    this.cancelConfirm.activity.activity.dismissDialog();
  }

  @Override
  public void onSuccess(Object response)
  {
    this.cancelConfirm.activity.activity.dismissDialog();
    JSONObject jsonObject = JSON.parseObject(response.toString());
    // A rejected response does nothing further, so the user stays on the detail screen.
    if (this.cancelConfirm.activity.activity.checkResponse(jsonObject)) {
      Intent intent = new Intent(this.cancelConfirm.activity, FinancialCancel_FinishActivity.class);
      FinancialInfo info = new FinancialInfoParser().parseRedeemInfo(jsonObject);
      Bundle bundle = new Bundle();
      bundle.putSerializable("Info", info);
      intent.putExtra("bundle", bundle);
      this.cancelConfirm.activity.startActivityForResult(intent, 101);
      ActivityTransitionUtils.applyTransition(this.cancelConfirm.activity, 0, 0);
    }
  }
}
