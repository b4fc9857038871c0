/*
 * Refund-cancel confirmation callback for ReturnGoodsDetailActivity: confirming calls
 * cancelRefund.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 退货对话框监听
 */
class ReturnGoodsDialogListener implements DialogActionCallback {
    final ReturnGoodsDetailActivity activity;


    ReturnGoodsDialogListener(ReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 点击了确定按钮
        activity.cancelRefund();
    }

    /**
     * Dismissing leaves the refund and the screen untouched.
     */
    @Override
    public void onCancel() {
    }

}
