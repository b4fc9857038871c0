/*
 * Orders camera sizes by pixel area, largest first, so a list sorted with it has the biggest
 * resolution at the front.
 */
package cn.com.brametra.camera;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {
    private final CameraConfigurationManager configManager;

    CameraSizeComparator(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    public int compareSizes(Camera.Size a, Camera.Size b) {
        int avalue = a.height * a.width;
        int bvalue = b.height * b.width;
        // A size with more pixels sorts earlier: 640x480 (307200) comes before 320x240 (76800),
        // and equal areas compare as 0.
        return bvalue < avalue ? -1 : bvalue > avalue ? 1 : 0;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareSizes((Camera.Size) arg0, (Camera.Size) arg1);
    }
}
