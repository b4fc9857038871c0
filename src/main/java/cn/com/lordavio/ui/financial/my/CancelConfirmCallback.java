package cn.com.lordavio.ui.financial.my;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.DialogActionCallback;

import java.util.HashMap;

/**
 * On confirm, posts the product's fields to the cancel endpoint. Cancelling the dialog does
 * nothing.
 */
class CancelConfirmCallback implements DialogActionCallback {
  private final FinancialInfo info;
  final FinancialCancel_DetailActivity activity;

  CancelConfirmCallback(FinancialCancel_DetailActivity activity, FinancialInfo info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onConfirm()
  {
    // The progress dialog is shown before the post, and both methods of CancelResponseCallback
    // dismiss it.
    this.activity.activity.showDialog();
    // Keys are the server's field names. Values are taken from info as they are.
    HashMap codeMap = new HashMap();
    codeMap.put("PrdCode", this.info.getPrdCode());
    codeMap.put("PrdName", this.info.getPrdName());
    codeMap.put("PrdAmt", this.info.getPrdAmt());
    codeMap.put("DeadLimit", this.info.getDeadLimit());
    codeMap.put("PlanIncome", this.info.getPlanIncome());
    codeMap.put("AppAmt", this.info.getAppAmt());
    codeMap.put("AcceptMethod", this.info.getAcceptMethod());
    codeMap.put("TransDate", this.info.getTransDate());
    codeMap.put("OriginAppSno", this.info.getOriginAppSno());
    codeMap.put("StartIntDate", this.info.getStartIntDate());
    codeMap.put("EndIntDate", this.info.getEndIntDate());
    this.activity.activity.requestPost("https://mobile.example/portal/FinancialCancel.do", codeMap, 
      new CancelResponseCallback(this));
  }

  @Override
  public void onCancel()
  {
  }
}
