/*
 * Handles the cancel reply. The progress dialog closes first on both outcomes. A reply that passes
 * checkResponse is parsed into a CrowdFundInfo and opened in MyCrowdFund_FinishActivity under the
 * "Info" key of a "bundle" extra.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class CancelResponseCallback implements ResultCallback {
    final CancelConfirmListener listener;

    CancelResponseCallback(CancelConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Object response) {
        listener.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        listener.activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON
                .parseObject(object.toString());
        if (listener.activity.activity.checkResponse(jsonObject)) {
            // The intent starts from the detail activity reached through the listener, so the
            // finish screen's result returns to that activity.
            android.content.Intent intent = new android.content.Intent(listener.activity, MyCrowdFund_FinishActivity.class);
            cn.com.braretro.parser.CrowdFundConverter parser = new cn.com.braretro.parser.CrowdFundConverter();
            CrowdFundInfo info = parser.parseCrowdFundInfo(jsonObject);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("Info", info);
            intent.putExtra("bundle", bundle);
            // Request code is 101; the finish screen's close button sets result 100 before it
            // finishes.
            listener.activity.startActivityForResult(intent, 101);
            cn.com.braretro.util.ActivityTransitionUtils.applyTransition(listener.activity, 0, 0);
        }
    }
}
