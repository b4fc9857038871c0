/*
 * Handles the button on the holding detail screen. When getIsRedeem() returns "1", it opens
 * FinancialRedeem_EnterActivity with this FinancialInfo under "FinancialInfo" in the "bundle"
 * extra, using request code 101. Any other value, including null, just closes the detail screen.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class MyDetailButtonListener implements View.OnClickListener {
  final FinancialMyDetailActivity activity;

  MyDetailButtonListener(FinancialMyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if ("1".equals(this.activity.financialInfo.getIsRedeem())) {
      Intent intent = new Intent(this.activity, FinancialRedeem_EnterActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("FinancialInfo", this.activity.financialInfo);
      intent.putExtra("bundle", bundle);
      this.activity.startActivityForResult(intent, 101);
      ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
    } else {
      this.activity.finish();
    }
  }
}
