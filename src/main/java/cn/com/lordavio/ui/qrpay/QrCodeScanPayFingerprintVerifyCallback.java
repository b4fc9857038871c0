/*
 * Listens to fingerprint identification on the scan-pay screen. A match submits the payment with
 * fingerPayEnabled set; running out of attempts or an error closes the prompt and shows a string
 * resource message through showMessageDialog.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.fingerprint.listener.FingerIdentifyListener;

class QrCodeScanPayFingerprintVerifyCallback implements FingerIdentifyListener {
    final QrCodeScanPayActivity activity;
    private final AlertDialog dialog;

    QrCodeScanPayFingerprintVerifyCallback(final QrCodeScanPayActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // The progress dialog is shown and fingerPayEnabled is set before submitPay runs.
        // An exception from submitPay closes the progress dialog and a toast tells the user the
        // payment was not submitted.
        dialog.cancel();
        activity.activity.showDialog();
        activity.fingerPayEnabled = true;
        try {
            activity.submitPay();
        } catch (Exception e) {
            e.printStackTrace();
            activity.activity.dismissDialog();
            ToastUtils.showToast(activity.activity, "支付提交失败，请重试!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailCount(int remainingCount) {
        // At 0 remaining the prompt closes and finger_fail_max is shown; any other count, e.g. 1,
        // only toasts "剩余 1 次" and keeps the prompt open.
        if (remainingCount == 0) {
            dialog.cancel();
            activity.showMessageDialog(activity.getResources().getString(R.string.finger_fail_max));
        } else {
            ToastUtils.showToast(activity.activity, "指纹不匹配，剩余 " + remainingCount + " 次机会!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(boolean flag) {
        // The flag argument is not read; every error closes the prompt and shows finger_error.
        dialog.cancel();
        activity.showMessageDialog(activity.getResources().getString(R.string.finger_error));
    }
}
