/*
 * Waits two seconds on a background thread, then calls start on the given camera manager; if the
 * sleep is interrupted, start still runs.
 */
package cn.com.brametra.camera;

import android.os.AsyncTask;

final class AutoFocusTask extends AsyncTask {
    private final CameraManager2 cameraManager;

    AutoFocusTask(CameraManager2 configManager) {
        this.cameraManager = configManager;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // continue
        }
        cameraManager.start();
        return null;
    }
}
