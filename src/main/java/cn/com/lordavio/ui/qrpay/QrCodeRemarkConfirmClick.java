/*
 * Saves the remark text, trimmed of surrounding whitespace, into the shared QrCodeBean as
 * PayeeComments, then closes the remark screen with tag 1.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

/**
 * 确定点击事件
 */
class QrCodeRemarkConfirmClick implements View.OnClickListener {
    final QrCodeRemarkActivity activity;

    QrCodeRemarkConfirmClick(final QrCodeRemarkActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        QrCodeBean.getInstance().PayeeComments = activity.remarkEdit.getText().toString().trim();
        activity.closeWithTag(1);
    }

}
