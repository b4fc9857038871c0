/*
 * Stores the _tokenName value from the pre-buy token reply in the buy screen's tokenName field.
 * This happens only when checkResponse accepts the reply. The dialog is dismissed on success and
 * on failure.
 */
package cn.com.lordavio.ui.baobaofund;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 基金购买预交易Token回调
 *
 */

class FundBuyPreTokenCallback implements ResultCallback {

    final FundBuyPreActivity activity;

    FundBuyPreTokenCallback(FundBuyPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object object) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();

        JSONObject jsonObject = JSON.parseObject(object.toString());
        // A rejected reply keeps the previous tokenName.
        if (activity.checkResponse(jsonObject)) {
            activity.tokenName = jsonObject.getString("_tokenName");
        }

    }
}
