/*
 * Handles the finish button on the cancellation result screen. It sets result code 100, closes the
 * screen and applies the closing transition, so the screen that started it receives 100 in its
 * onActivityResult.
 */
package cn.com.lordavio.ui.financial.my;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class CancelFinishClickListener implements View.OnClickListener {
  final FinancialCancel_FinishActivity activity;

  CancelFinishClickListener(FinancialCancel_FinishActivity activity) {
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
