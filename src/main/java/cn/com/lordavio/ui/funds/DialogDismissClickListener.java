/*
 * Click listener tied to one Dialog when it is built: any click on its view dismisses that dialog
 * and does nothing else.
 */
package cn.com.lordavio.ui.funds;

import android.app.Dialog;
import android.view.View;

/**
 * 转入输入 —— Dialog 关闭按钮点击监听器
 */
class DialogDismissClickListener implements View.OnClickListener {

    private final FundsTransIn_EnterActivity activity;

    private final Dialog dialog;

    DialogDismissClickListener(FundsTransIn_EnterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
