/*
 * Submit button handler: submitRefund runs only after checkInput accepts the form, so rejected
 * input sends nothing.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 取消商品提交监听
 */
class CancelGoodsSubmitListener implements View.OnClickListener {
    final CancelGoodsActivity activity;

    CancelGoodsSubmitListener(CancelGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkInput()) {
            activity.submitRefund();
        }
    }
}
