/*
 * Handles the reply to the pre-redemption post made by RedeemConfirmListener, reaching the entry
 * screen through it. The dialog shown before the post is dismissed on either outcome. An accepted
 * response is parsed with parseRedeemInfo and opens FinancialRedeem_FinishActivity with request
 * code 101, and that screen's result of 100 then closes the entry screen.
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

class RedeemPreCallback implements ResultCallback {
  final RedeemConfirmListener parent;

  RedeemPreCallback(RedeemConfirmListener parent) {
    this.parent = parent;
  }

  @Override
  public void onFailure(Object error)
  {
    this.parent.activity.activity.dismissDialog();
  }

  @Override
  public void onSuccess(Object response)
  {
    this.parent.activity.activity.dismissDialog();
    JSONObject jsonObject = JSON.parseObject(response.toString());
    if (this.parent.activity.activity.checkResponse(jsonObject)) {
      Intent intent = new Intent(this.parent.activity, FinancialRedeem_FinishActivity.class);
      FinancialInfo info = new FinancialInfoParser().parseRedeemInfo(jsonObject);
      Bundle bundle = new Bundle();
      bundle.putSerializable("info", info);
      intent.putExtra("bundle", bundle);
      // The two dates are not part of the parsed reply. They are copied from the entry screen's
      // info so the result screen can show them.
      intent.putExtra("ColBeginDate", this.parent.activity.info.getEstablishDate());
      intent.putExtra("ColEndDate", this.parent.activity.info.getPrdEndDate());
      this.parent.activity.startActivityForResult(intent, 101);
      ActivityTransitionUtils.applyTransition(this.parent.activity, 0, 0);
    }
  }
}
