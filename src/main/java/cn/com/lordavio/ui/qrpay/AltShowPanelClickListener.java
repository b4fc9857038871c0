/*
 * Click handler that shows the activity's freePayRow, then has the amount adapter re-mark the
 * check next to the amount equal to Constant.freeAmount.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class AltShowPanelClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    AltShowPanelClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.freePayRow.setVisibility(View.VISIBLE);
        this.activity.optionAdapter.updateSelection();
    }
}
