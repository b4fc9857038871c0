/*
 * Stores the SMS token from a token reply on the confirm screen in smsToken.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class TokenResponseCallback implements ResultCallback {
    final PartCrowdFund_ConfirmActivity activity;

    TokenResponseCallback(PartCrowdFund_ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(object.toString());
        // Uses the confirm activity's own checkResponse. The progress dialog closes only when that
        // check passes and otherwise stays open.
        if (activity.checkResponse(jsonObject)) {
            activity.smsToken = jsonObject.getString("_tokenName");
            activity.activity.dismissDialog();
        }
    }
}
