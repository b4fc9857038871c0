/*
 * Keeps the camera focusing in a loop: construction starts a focus, each completed focus makes
 * onAutoFocus run an AutoFocusTask, and stop ends the loop by cancelling any pending task and the
 * current focus.
 */
package cn.com.brametra.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * 自动对焦：每次对焦完成2秒后再次对焦，直到stop
 */
final class CameraManager2 implements Camera.AutoFocusCallback {

    private static final String TAG = CameraManager2.class.getSimpleName();

    private final Camera camera;
    /**
     * Set only by stop and never cleared, so a stopped instance stays stopped; CameraManager makes
     * a new one per preview start.
     */
    private boolean stopped;
    private AutoFocusTask outstandingTask;

    CameraManager2(Camera camera) {
        this.camera = camera;
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (!stopped) {
            outstandingTask = new AutoFocusTask(this);
            outstandingTask.execute();
        }
    }

    synchronized void start() {
        if (stopped) {
            return;
        }
        outstandingTask = null;
        try {
            camera.autoFocus(this);
        } catch (RuntimeException re) {
            Log.w(TAG, "Unexpected exception while focusing", re);
        }
    }

    synchronized void stop() {
        stopped = true;
        if (outstandingTask != null) {
            outstandingTask.cancel(true);
            outstandingTask = null;
        }
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException re) {
            Log.w(TAG, "Unexpected exception while cancelling focusing", re);
        }
    }
}
