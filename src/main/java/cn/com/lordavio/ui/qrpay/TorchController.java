/*
 * Switches a legacy Camera's flash between torch and off and remembers the last requested state.
 * Each method reads the camera's parameters, writes the new flash mode only when it differs from
 * the current one and the device lists it as supported, and then records the state.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;

import java.util.List;

public class TorchController {

    private static final String TAG = TorchController.class.getName();

    /**
     * torchOn reflects the last call made, not the hardware: it is set even when the device does
     * not list the mode.
     */
    private boolean torchOn = false;
    private android.hardware.Camera camera = null;
    private CameraManager cameraManager = null;
    private CameraCaptureSession captureSession = null;
    private CaptureRequest captureRequest = null;
    private String cameraId = null;
    private boolean cameraReady = false;

    private Context context;

    public TorchController() {
    }

    public TorchController(Context context) {
        this.context = context;
    }

    public void turnOnTorch(android.hardware.Camera camera) {
        android.hardware.Camera.Parameters p = camera.getParameters();
        List<String> flashModes = p.getSupportedFlashModes();
        // When the mode is already torch nothing is written; a null supported list, which Camera
        // returns for a camera without flash, also leaves the parameters unchanged.
        if (!android.hardware.Camera.Parameters.FLASH_MODE_TORCH.equals(p.getFlashMode())) {
            if (flashModes != null && flashModes.contains(android.hardware.Camera.Parameters.FLASH_MODE_TORCH)) {
                p.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
            }
        }

        torchOn = true;
    }

    /**
     * 手电是否开启
     */
    public boolean isTorchOn() {
        return torchOn;
    }

    public void turnOffTorch(android.hardware.Camera camera) {
        android.hardware.Camera.Parameters p = camera.getParameters();
        List<String> flashModes = p.getSupportedFlashModes();
        // Same check for FLASH_MODE_OFF: nothing is written when the flash is already off or the
        // mode is not listed.
        if (!android.hardware.Camera.Parameters.FLASH_MODE_OFF.equals(p.getFlashMode())) {
            if (flashModes != null && flashModes.contains(android.hardware.Camera.Parameters.FLASH_MODE_OFF)) {
                p.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
            }
        }

        this.torchOn = false;
    }
}
