/*
 * Dialog callback used once fingerprint attempts run out: confirming finishes the activity reached
 * through the verification callback, while cancelling leaves it open.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 指纹验证达到最大错误次数后退出
 */
class FingerprintMaxErrorExit implements DialogActionCallback {
    final FingerprintVerifyCallback parent;

    FingerprintMaxErrorExit(FingerprintVerifyCallback fingerprintVerifyCallback) {
        parent = fingerprintVerifyCallback;
    }

    @Override
    public void onConfirm() {
        parent.activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
