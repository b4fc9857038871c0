/*
 * Sends a click on the cancel detail screen's button to the activity's confirmation step, passing
 * along the financialInfo that screen holds.
 */
package cn.com.lordavio.ui.financial.my;

import android.view.View;

class CancelDetailButtonListener implements View.OnClickListener {
  final FinancialCancel_DetailActivity activity;

  CancelDetailButtonListener(FinancialCancel_DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.showCancelConfirm(this.activity.financialInfo);
  }
}
