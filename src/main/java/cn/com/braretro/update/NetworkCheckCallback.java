/*
 * A dialog callback that gates the download on connectivity. Confirm calls host.startDownload only
 * when some network is connected, and otherwise shows the download error. Cancel forwards to
 * host.cancelListener when one is set.
 */
package cn.com.braretro.update;

import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogActionCallback;

class NetworkCheckCallback implements DialogActionCallback {
    NetworkCheckCallback(ApkUpdater host) {
        this.host = host;
    }

    final ApkUpdater host;

    @Override
    public void onConfirm() {
        if (!DeviceInfo.isAnyNetworkConnected(host.context)) {
            host.showDownloadError();
        } else {
            host.startDownload();
        }
    }

    public void onCancel() {
        if (host.cancelListener != null) {
            host.cancelListener.onConfirm();
        }
    }
}
