/*
 * Dialog callback used after a fingerprint verification error: confirming finishes the activity
 * held by the verification callback, and cancelling does nothing.
 */
package cn.com.lordavio.ui.qrpay;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 指纹失败退出
 */
class FingerprintFailExit implements DialogActionCallback {
    final FingerprintVerifyCallback parent;

    FingerprintFailExit(FingerprintVerifyCallback fingerprintVerifyCallback) {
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
