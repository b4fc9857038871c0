/*
 * Toggles fingerprint payment based on Constant.fingerPayFlag, where "P" means the switch is off.
 * In that state a click opens PwdCheckActivity with tag 2 and waits for its result, or shows a
 * notice if the fingerprint helper reports the device unavailable. Any other flag value sends the
 * close request straight away.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.logintype.FingerPrintHelper;

class FingerprintClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    FingerprintClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if("P".equals(Constant.fingerPayFlag)) {
            if(FingerPrintHelper.getInstance(this.activity.activity).isAvailable()) {
                Intent intent = new Intent(this.activity, PwdCheckActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("title", "开启指纹支付");
                // The result comes back through FingerprintResultListener, which only changes the
                // icon.
                this.activity.activity.startAcForResult(intent, new FingerprintResultListener(this));
            }
            else {
                DialogUtils.showNoticeDialog(this.activity.activity, this.activity.getResources().getString(R.string.fingerprint_not_available), new EmptyDialogCallback(this));
            }
        }
        else {
            this.activity.requestFingerPayClose();
        }
    }
}
