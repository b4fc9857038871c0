/*
 * Handles the HTTP reply of the version query. A transport failure, or a reply rejected by
 * activity.checkResponse, reports false with a message. An accepted reply is copied into a
 * BatchInfo and passed to a new ApkUpdater's update dialog. Confirming that dialog reports success
 * through UpdateDecisionListener.
 */
package cn.com.braretro.update;

import cn.com.braretro.entity.BatchInfo;
import com.alibaba.fastjson.JSON;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class VersionQueryResponse implements ResultCallback {
    VersionQueryResponse(BaseActivity baseActivity, VersionCheckListener updateListener) {
        activity = baseActivity;
        listener = updateListener;
    }

    private final VersionCheckListener listener;
    private final BaseActivity activity;

    @Override
    public void onFailure(Object obj) {
        listener.onResult(false, "网络连接失败,请检查网络！");
    }

    @Override
    public void onSuccess(Object obj) {
        // The body is cast to String and parsed as JSON. The null check below still covers a body
        // that parses to null.
        JSONObject jsonPojo = JSON.parseObject((String) obj);
        if (!activity.checkResponse(jsonPojo)) {
            listener.onResult(false, "服务器连接失败！");
        } else {
            if (jsonPojo != null) {
                ApkUpdater apkUpdater = new ApkUpdater(activity);
                BatchInfo batchInfo = new BatchInfo();
                // BatchInfo's fields carry the reply under other names. "IsUpdateFalg" goes into
                // both sequence and ownerName, UpdateHint into ownerPhone, ApkURL into ownerId,
                // and VersionName into ownerAddress. ApkUpdater has to read each value back
                // through those same fields.
                batchInfo.setSequence(jsonPojo.getString("IsUpdateFalg"));
                batchInfo.setOwnerPhone(jsonPojo.getString("UpdateHint"));
                batchInfo.setOwnerId(jsonPojo.getString("ApkURL"));
                batchInfo.setOwnerAddress(jsonPojo.getString("VersionName"));
                batchInfo.setOwnerName(jsonPojo.getString("IsUpdateFalg"));
                apkUpdater.showUpdateDialog(batchInfo, new UpdateDecisionListener(this, listener));
            } else {
                listener.onResult(false, "服务器连接失败！");
            }
        }
    }
}
