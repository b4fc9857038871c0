/*
 * Confirm-receipt button handler: confirmReceive runs only when checkInput on
 * ConfirmReceiveGoodsActivity accepts the entered data.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 确认收货点击监听
 */
class ConfirmReceiveClickListener implements View.OnClickListener {
    final ConfirmReceiveGoodsActivity activity;

    ConfirmReceiveClickListener(ConfirmReceiveGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.confirmReceive();
        }
    }
}
