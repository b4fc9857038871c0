/*
 * A callback whose confirm calls host.startDownload again, which acts as a retry. Its cancel
 * changes nothing.
 */
package cn.com.braretro.update;

import cn.com.braretro.util.DialogActionCallback;

class NetworkErrorCallback implements DialogActionCallback {
    NetworkErrorCallback(ApkUpdater host) {
        this.host = host;
    }

    final ApkUpdater host;

    @Override
    public void onConfirm() {
        host.startDownload();
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
