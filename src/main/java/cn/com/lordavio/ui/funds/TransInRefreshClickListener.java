/*
 * Click listener that only asks the transfer-in page to show its confirm dialog; what the dialog
 * does is up to showConfirmDialog.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;

/**
 * 转入输入 —— 点击后弹出确认对话框
 */
class TransInRefreshClickListener implements View.OnClickListener {

    private final FundsTransIn_EnterActivity activity;

    TransInRefreshClickListener(FundsTransIn_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showConfirmDialog();
    }
}
