/*
 * Owns a single Camera and runs its lifecycle: openDriver opens and configures it, startPreview
 * starts frames and auto-focus, requestPreviewFrame hands one frame through PreviewFrameCallback
 * to a Handler, and stopPreview and closeDriver undo these steps. Every method except the two
 * getters is synchronized on the manager, so calls from different threads do not interleave.
 * Frames are only delivered after openDriver and startPreview.
 */
package cn.com.brametra.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 打开相机、开始/停止预览，并把预览帧交给解码Handler
 */
public final class CameraManager {

    private final CameraConfigurationManager configManager;
    private final PreviewFrameCallback previewCallback;
    private Camera camera;
    private CameraManager2 autoFocusManager;
    /**
     * True between startPreview and stopPreview; blocks a second start and makes frame requests do
     * nothing while stopped.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        configManager = new CameraConfigurationManager(context);
        previewCallback = new PreviewFrameCallback(configManager);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        // An already open camera is reused, so a repeated openDriver only re-attaches the surface
        // and reapplies the configuration.
        if (theCamera == null) {
            theCamera = Camera.open();
            // Camera.open returns null on a device with no back-facing camera; that case becomes
            // an IOException.
            if (theCamera == null) {
                throw new IOException("Camera.open() failed");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        configManager.initFromCameraParameters(theCamera);
        configManager.setDesiredCameraParameters(theCamera);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            // A new CameraManager2 starts focusing in its constructor, so focusing begins with
            // each preview start.
            autoFocusManager = new CameraManager2(camera);
        }
    }

    public synchronized void stopPreview() {
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null && previewing) {
            // The pending one-shot callback and its handler are dropped so no late frame reaches a
            // handler that is shutting down.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setPreviewHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 请求一帧预览数据，数据以message发给handler（arg1、arg2为预览宽高，obj为数据）
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewCallback.setPreviewHandler(handler, message);
            // A one-shot callback fires for a single frame only, so each further frame needs
            // another call here.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }
}
