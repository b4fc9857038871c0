/*
 * Starts the version check. With no network connected, it reports false at once with a message.
 * Otherwise it posts the APK signature value, the MAC address as the device token, a fixed device
 * type and the installed version name to the version-query endpoint. VersionQueryResponse then
 * handles the reply and reports through resultCallback.
 */
package cn.com.braretro.update;

import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {
    public static void checkVersion(BaseActivity activity, VersionCheckListener resultCallback) {
        if (!DeviceInfo.isAnyNetworkConnected(activity)) {
            resultCallback.onResult(false, "网络连接失败,请检查网络！");
            return;
        }
        Map signatureInfo = DeviceInfo.getSignatureInfo(activity);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("Signature", (String) signatureInfo.get("APKMD5_FLAG"));
        requestParams.put("PNSDeviceToken", DeviceInfo.getMacAddress(activity));
        requestParams.put("DeviceType", "ANDROID");
        requestParams.put("VersionName", DeviceInfo.getAppVersionName(activity));
        activity.requestPost("https://portal.bank.example/portal/MobilePhoneVersionQuery.do", requestParams, new VersionQueryResponse(activity, resultCallback));
    }
}
