/*
 * Listens to fingerprint identification on the payment info screen. A match submits the payment;
 * running out of attempts or an error closes the prompt and shows a string resource message
 * through showMessage.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.fingerprint.listener.FingerIdentifyListener;

class QrCodePayInfoVerifyCallback implements FingerIdentifyListener {
    final QrCodePayInfoActivity activity;
    private final AlertDialog dialog;

    QrCodePayInfoVerifyCallback(final QrCodePayInfoActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The prompt closes before submitPayment. Any exception from it is printed and a toast tells
     * the user the payment was not submitted.
     */
    @Override
    public void onSuccess() {
        dialog.cancel();
        try {
            activity.submitPayment();
        } catch (Exception e) {
            e.printStackTrace();
            activity.activity.dismissDialog();
            ToastUtils.showToast(activity.activity, "支付提交失败，请重试!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailCount(int remainingCount) {
        // At 0 remaining the prompt closes and the finger_fail_max message is shown; any other
        // count, e.g. 2, only toasts the count and leaves the prompt open.
        if (remainingCount == 0) {
            dialog.cancel();
            activity.showMessage(activity.getResources().getString(R.string.finger_fail_max));
        } else {
            ToastUtils.showToast(activity.activity, "指纹不匹配，剩余 " + remainingCount + " 次机会!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(boolean flag) {
        // The flag argument is not read, so every identification error closes the prompt the same
        // way.
        dialog.cancel();
        activity.showMessage(activity.getResources().getString(R.string.finger_error));
    }
}
