/*
 * Submit handler for the redemption entry screen. The confirmation dialog opens only after
 * validateRedeemCount passes, and a failed check has already shown its own toast.
 */
package cn.com.lordavio.ui.financial.my;

import android.view.View;

class RedeemButtonListener implements View.OnClickListener {
  final FinancialRedeem_EnterActivity activity;

  RedeemButtonListener(FinancialRedeem_EnterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (this.activity.validateRedeemCount())
      this.activity.showConfirmDialog();
  }
}
