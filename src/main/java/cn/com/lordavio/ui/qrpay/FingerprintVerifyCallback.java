/*
 * Listens to fingerprint identification for PwdCheckActivity. A match closes the prompt dialog and
 * hands it to openFingerPay; an error, or running out of attempts, closes the prompt and shows a
 * notice whose confirm finishes the activity.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.fingerprint.listener.FingerIdentifyListener;

class FingerprintVerifyCallback implements FingerIdentifyListener {
    final PwdCheckActivity activity;
    private final AlertDialog dialog;

    FingerprintVerifyCallback(final PwdCheckActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.cancel();
        activity.openFingerPay(dialog);
    }

    @Override
    public void onFailCount(int remainingCount) {
        // At 0 the prompt closes and the notice is shown; for any other count, e.g. 2, only a
        // toast reports it and the prompt stays open for another attempt.
        if (remainingCount == 0){
            dialog.cancel();
            DialogUtils.showNoticeDialog(activity.activity, "指纹验证已达到最大错误次数,请退出重新开启!",new FingerprintMaxErrorExit(this));
        }else {
            ToastUtils.showToast(activity.activity, "指纹不匹配，剩余 "+remainingCount+" 次机会!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(boolean flag) {
        dialog.cancel();
        DialogUtils.showNoticeDialog(activity.activity, "指纹验证失败，请退出重新开启!",new FingerprintFailExit(this));
    }
}
