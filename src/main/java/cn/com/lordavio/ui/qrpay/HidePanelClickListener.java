/*
 * Click handler that only hides freePayRow, leaving Constant.freeAmount and the check marks as
 * they were.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    HidePanelClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.freePayRow.setVisibility(View.GONE);
    }
}
