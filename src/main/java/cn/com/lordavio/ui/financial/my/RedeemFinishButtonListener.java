/*
 * Finish button on the redemption result screen. It returns result code 100 and closes, the same
 * as the Back key, so FinancialRedeem_EnterActivity closes as well.
 */
package cn.com.lordavio.ui.financial.my;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class RedeemFinishButtonListener implements View.OnClickListener {
  final FinancialRedeem_FinishActivity activity;

  RedeemFinishButtonListener(FinancialRedeem_FinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.setResult(100);
    this.activity.finish();
    ActivityTransitionUtils.applyTransition(this.activity, 0, 1);
  }
}
