/*
 * Toggles QR payment from the options screen. When Constant.isQrPaySigned is set, it asks for
 * confirmation, handled by QrCloseConfirmListener. Otherwise it shows the progress dialog and
 * requests sign-up at once.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;

class QrSwitchClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    QrSwitchClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(Constant.isQrPaySigned) {
            DialogUtils.showConfirmDialog(this.activity.activity, "关闭后您将不能继续使用银联二维码进行支付交易，仍要关闭此功能吗？", new QrCloseConfirmListener(this));
        }
        else {
            this.activity.activity.showDialog();
            this.activity.requestSign();
        }
    }
}
