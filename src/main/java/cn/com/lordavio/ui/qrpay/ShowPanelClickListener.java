/*
 * Shows freePayRow and re-marks the amount equal to Constant.freeAmount, the same two steps as
 * AltShowPanelClickListener.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    ShowPanelClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.freePayRow.setVisibility(View.VISIBLE);
        this.activity.optionAdapter.updateSelection();
    }
}
