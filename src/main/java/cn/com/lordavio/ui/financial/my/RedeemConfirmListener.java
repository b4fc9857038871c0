/*
 * When the redeem dialog is confirmed, builds the pre-redemption request from the entry screen's
 * info, the typed count and the password field. It shows the dialog and posts the request, with
 * RedeemPreCallback handling the reply. Declining sends nothing.
 */
package cn.com.lordavio.ui.financial.my;

import java.util.HashMap;

import cn.com.braretro.util.DialogActionCallback;

class RedeemConfirmListener implements DialogActionCallback {
  final FinancialRedeem_EnterActivity activity;

  RedeemConfirmListener(FinancialRedeem_EnterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm()
  {
    this.activity.activity.showDialog();
    HashMap params = new HashMap();
    params.put("HoldSum", this.activity.info.getPrdAmt());
    params.put("HoldCount", this.activity.info.getPrdVol());
    params.put("ProdCode", this.activity.info.getPrdCode());
    params.put("RedeemCount", this.activity.redeemCountEdit.getText().toString());
    // The password value is read with the server time, as a decimal string, passed in, so it
    // depends on constant.getServerTime at the moment of confirming.
    params.put("TrsPassword", this.activity.passwordEdit.getValue(this.activity.activity.constant.getServerTime() + ""));
    this.activity.activity.requestPost("https://mobile.example/portal/FinancialRedeemPre.do", params, 
      new RedeemPreCallback(this));
  }

  @Override
  public void onCancel()
  {
  }
}
