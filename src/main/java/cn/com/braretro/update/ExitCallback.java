/*
 * A dialog callback whose confirm ends the app at once by killing its own process. Its cancel does
 * nothing.
 */
package cn.com.braretro.update;

import cn.com.braretro.util.DialogActionCallback;

class ExitCallback implements DialogActionCallback {
    ExitCallback(ApkUpdater host) {
        this.host = host;
    }

    final ApkUpdater host;

    public void onConfirm() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void onCancel() {
        // no-op
    }
}
