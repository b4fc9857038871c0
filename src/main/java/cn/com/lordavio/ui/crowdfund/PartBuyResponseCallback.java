/*
 * Handles the reply to the part-purchase submission. The progress dialog closes first. A reply
 * that passes checkResponse is parsed and shown in PartCrowdFund_FinishActivity for result code
 * 101. Any other reply leaves the user on the confirm screen to enter a new code.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class PartBuyResponseCallback implements ResultCallback {
    final PartCrowdFund_ConfirmActivity activity;

    PartBuyResponseCallback(PartCrowdFund_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(object.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            cn.com.braretro.parser.CrowdFundConverter parser = new cn.com.braretro.parser.CrowdFundConverter();
            // The finish screen receives only what this reply contains, under the "Info" key.
            CrowdFundInfo info = parser.parseCrowdFundInfo(jsonObject);
            android.content.Intent intent = new android.content.Intent(activity, PartCrowdFund_FinishActivity.class);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("Info", info);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 101);
            cn.com.braretro.util.ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // On rejection, the SMS countdown is reset and a new token is requested before the
            // user retries. countDownTimer may be null here.
            if (activity.countDownTimer != null) {
                activity.countDownTimer.reset();
            }
            // requestToken runs even when no timer exists, so every rejected reply leads to a new
            // token request.
            activity.requestToken();
        }
    }
}
