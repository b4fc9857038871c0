/*
 * Hands one camera preview frame to a handler. setPreviewHandler arms it with a handler and
 * message code. The next onPreviewFrame sends the frame bytes, with the camera width and height as
 * the message arguments, and then disarms itself. Frames that arrive while it is disarmed, or
 * before the resolution is known, are only logged.
 */
package cn.com.brametra.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

/**
 * Callback class for the camera API to provide preview images during preview
 *
 */
public class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String TAG = PreviewFrameCallback.class.getSimpleName();

    private final CameraConfigurationManager configManager;
    private Handler handler;
    private int message;

    public PreviewFrameCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    public void setPreviewHandler(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // Reading the field once means the null check and the send use the same handler.
        Handler thePreviewHandler = handler;
        if (cameraResolution != null && thePreviewHandler != null) {
        	thePreviewHandler.obtainMessage(message, cameraResolution.x,cameraResolution.y, data).sendToTarget();
            // Clearing the handler makes delivery one-shot, so setPreviewHandler must be called
            // again for each frame wanted.
            handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

}
