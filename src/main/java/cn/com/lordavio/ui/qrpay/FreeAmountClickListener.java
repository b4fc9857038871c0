/*
 * Routes a click on the password-free switch by state. If Constant.isFreePayOpen is set, it shows
 * the progress dialog and requests the close. Otherwise, when QR payment is signed, it opens
 * PwdCheckActivity with tag 1. If neither holds, it only shows a confirm dialog whose buttons do
 * nothing.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;

class FreeAmountClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    FreeAmountClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(Constant.isFreePayOpen) {
            this.activity.activity.showDialog();
            this.activity.requestFreePayClose();
            return;
        }

        if(Constant.isQrPaySigned) {
            Intent intent = new Intent(this.activity, PwdCheckActivity.class);
            intent.putExtra("tag", 1);
            intent.putExtra("title", "开启小额免密");
            this.activity.activity.startAcForResult(intent, new FreeAmountResultListener(this));
            return;
        }

        DialogUtils.showConfirmDialog(this.activity.activity, "您还未开启二维码支付功能，请先进行功能开启", new NoopCallback(this));
    }
}
