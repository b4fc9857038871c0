/*
 * On click, shows the progress dialog and stores the amount at selectedIndex in
 * Constant.freeAmount. That value is in place before requestFreePayOpen is called.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

import cn.com.braretro.util.Constant;

class AmountItemClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    AmountItemClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.activity.showDialog();
        Constant.freeAmount = (String)this.activity.minMaxAmounts.get(this.activity.selectedIndex);
        this.activity.requestFreePayOpen();
    }
}
