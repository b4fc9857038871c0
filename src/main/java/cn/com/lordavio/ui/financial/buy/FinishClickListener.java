/*
 * Click handler that ends FinancialBuy_FinishActivity with result code 100, which the activity
 * that started it receives.
 */
package cn.com.lordavio.ui.financial.buy;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FinancialBuy_FinishActivity owner;
    FinishClickListener(FinancialBuy_FinishActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        owner.setResult(100);
        owner.finish();
    }
}
