/*
 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
 * creates it and handles messages there. Message 1 copies host.progress into the progress bar, and
 * message 2 calls host.installApk.
 */
package cn.com.braretro.update;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    ProgressHandler(ApkUpdater host) {
        super();
        this.host = host;
    }

    final ApkUpdater host;

    // 1: download progress changed, 2: download finished
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                host.progressBar.setProgress(host.progress);
                break;
            case 2:
                host.installApk();
                break;
        }
    }
};
