/*
 * Chooses one preview size from those the camera supports and applies it, turning the display to
 * portrait. initFromCameraParameters must run before setDesiredCameraParameters or
 * getCameraResolution, because both read the size it stores.
 */
package cn.com.brametra.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择相机预览尺寸并设置相机参数
 */
final class CameraConfigurationManager {

    private final Context context;
    /**
     * Null until initFromCameraParameters runs; holds the chosen preview width in x and height in
     * y.
     */
    private Point cameraResolution;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * 预览尺寸按面积从大到小排序，取不超过屏幕面积的最大尺寸
     */
    void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenArea = metrics.widthPixels * metrics.heightPixels;
        List sizes = new ArrayList(parameters.getSupportedPreviewSizes());
        Collections.sort(sizes, new CameraSizeComparator(this));
        // Default when no size fits the screen area: the last size in sorted order. The camera
        // must report at least one size, or this index is -1 and get throws.
        Camera.Size chosen = (Camera.Size) sizes.get(sizes.size() - 1);
        for (int i = 0; i < sizes.size(); i++) {
            Camera.Size size = (Camera.Size) sizes.get(i);
            // The first size in sorted order whose pixel count does not exceed the screen's wins;
            // e.g. on a 1080x1920 screen (2073600 pixels) a 1920x1080 size fits exactly.
            if (size.width * size.height <= screenArea) {
                chosen = size;
                break;
            }
        }
        cameraResolution = new Point(chosen.width, chosen.height);
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
        // 竖屏显示
        camera.setDisplayOrientation(90);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
