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
    HashMap codeMap = new HashMap();
    // The held amount and volume are sent along with the count the user typed.
    codeMap.put("HoldSum", this.activity.info.getPrdAmt());
    codeMap.put("HoldCount", this.activity.info.getPrdVol());
    codeMap.put("ProdCode", this.activity.info.getPrdCode());
    codeMap.put("RedeemCount", this.activity.redeemCountEdit.getText().toString());
    // The password is sent as the value getValue returns for the encryption seed. Adding "" turns
    // the seed into a String.
    codeMap.put("TrsPassword", this.activity.passwordEdit.getValue(this.activity.activity.constant.getServerTime() + ""));
    this.activity.activity.requestPost("https://mobile.example/portal/FinancialRedeemPre.do", codeMap, 
      new RedeemPreCallback(this));
  }

  @Override
  public void onCancel()
  {
  }
}
