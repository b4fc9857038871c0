/*
 * Closes the receipt success screen with result code 100 and opens OrdersActivity with Flag "11";
 * finish only schedules the closing, so the forward after it still runs.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.View;

/**
 * 已收货查看订单点击监听
 */
class ReceiveSuccessOrdersClickListener implements View.OnClickListener {
    final RecriveGoodSuccessActiviy activity;

    ReceiveSuccessOrdersClickListener(RecriveGoodSuccessActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(100);
        activity.finish();

        Bundle params = new Bundle();
        params.putString("Flag", "11");
        activity.startForwardIntent(OrdersActivity.class, params);
    }
}
