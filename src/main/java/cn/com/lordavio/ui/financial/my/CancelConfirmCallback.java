/*
 * When the user confirms the cancel dialog, copies eleven fields of the held FinancialInfo into a
 * request map and posts it to the cancel endpoint. A CancelResponseCallback built around this
 * object handles the reply. The dialog is shown before the post, and CancelResponseCallback
 * dismisses it on both success and failure.
 */
package cn.com.lordavio.ui.financial.my;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.DialogActionCallback;

import java.util.HashMap;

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
    this.activity.activity.showDialog();
    HashMap params = new HashMap();
    params.put("PrdCode", this.info.getPrdCode());
    params.put("PrdName", this.info.getPrdName());
    params.put("PrdAmt", this.info.getPrdAmt());
    params.put("DeadLimit", this.info.getDeadLimit());
    params.put("PlanIncome", this.info.getPlanIncome());
    params.put("AppAmt", this.info.getAppAmt());
    params.put("AcceptMethod", this.info.getAcceptMethod());
    params.put("TransDate", this.info.getTransDate());
    params.put("OriginAppSno", this.info.getOriginAppSno());
    params.put("StartIntDate", this.info.getStartIntDate());
    params.put("EndIntDate", this.info.getEndIntDate());
    this.activity.activity.requestPost("https://mobile.example/portal/FinancialCancel.do", params, 
      new CancelResponseCallback(this));
  }

  /**
   * Declining sends nothing and leaves the detail screen as it is.
   */
  @Override
  public void onCancel()
  {
  }
}
