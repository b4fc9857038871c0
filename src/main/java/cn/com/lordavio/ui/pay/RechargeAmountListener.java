package cn.com.lordavio.ui.pay;

import android.view.View;
import android.widget.AdapterView;

/** 充值金额变更监听器 */
class RechargeAmountListener implements AdapterView.OnItemSelectedListener {
    final PaymentMainActivity activity;

    RechargeAmountListener(PaymentMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the picked amount into rechargeAmount and minAmount. A label other than these three leaves
     * both fields at their last values.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        String selectedItem = (String)parent.getSelectedItem();
        if (selectedItem.equals("30元")) {
            activity.rechargeAmount = "30";
            activity.minAmount = 30;
        } else if (selectedItem.equals("50元")) {
            activity.rechargeAmount = "50";
            activity.minAmount = 50;
        } else if (selectedItem.equals("100元")) {
            activity.rechargeAmount = "100";
            activity.minAmount = 100;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
