/*
 * Reacts to fingerprint verification during a payment. On success it closes the prompt, sets
 * fingerPayEnabled, shows the loading dialog and submits the payment. A failed attempt shows a
 * toast with the remaining tries. When no tries remain, or an error is reported, it closes the
 * prompt and shows an error dialog.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.fingerprint.listener.FingerIdentifyListener;

class PeopleToPeoplePayFingerprintCallback implements FingerIdentifyListener {

    final PeopleToPeoplePayActivity activity;

    /**
     * The prompt dialog shown during verification; each outcome that ends verification cancels it.
     */
    private final AlertDialog dialog;

    PeopleToPeoplePayFingerprintCallback(PeopleToPeoplePayActivity activity, AlertDialog dialog) {
        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {

        dialog.cancel();
        activity.fingerPayEnabled = true;
        try {
            activity.activity.showDialog();
            // If submitPayment throws, the loading dialog opened just above is dismissed and a
            // toast asks the user to retry.
            activity.submitPayment();
        } catch (Exception e) {
            e.printStackTrace();
            activity.activity.dismissDialog();
            ToastUtils.showToast(activity.activity, "支付提交失败，请重试!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailCount(int remainingTimes) {
        // 指纹验证错误，弹出提示
        if (remainingTimes == 0) {

            dialog.cancel();
            activity.showErrorDialog(activity.getResources().getString(R.string.finger_fail_max));
        } else {
            String tips = "指纹不匹配，剩余 " + remainingTimes + " 次机会!";
            ToastUtils.showToast(activity.activity, tips, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(boolean flag) {
        dialog.cancel();
        activity.showErrorDialog(activity.getResources().getString(R.string.finger_error));
    }

}
