/*
 * Handles the reply to a pre-buy trade. When checkResponse accepts it, the product name, amount
 * and both income dates go into extras and the finish screen opens for a result. Otherwise
 * onBuyFailed runs. The dialog is dismissed before the reply is read, and on failure.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 基金购买预交易回调
 *
 */

class FundBuyPreSuccessCallback implements ResultCallback {

    final FundBuyPreActivity activity;

    FundBuyPreSuccessCallback(FundBuyPreActivity activity) {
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

        if (activity.activity.checkResponse(jsonObject)) {
            String prodName = jsonObject.getString("ProdName");
            String amount = jsonObject.getString("Amount");
            String incBeginDate = jsonObject.getString("IncBeginDate");
            String incArriveDate = jsonObject.getString("IncArriveDate");
            // The intent is built from activity.activity but started from the buy screen itself.
            Intent intent = new Intent(activity.activity, FundBuyFinishActivity.class);
            intent.putExtra("ProdName", prodName);
            intent.putExtra("Amount", amount);
            intent.putExtra("IncBeginDate", incBeginDate);
            intent.putExtra("IncArriveDate", incArriveDate);
            // Request code 101; the finish screen's close button answers with result code 100.
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // Unlike the confirm callback, no password field is cleared here.
            activity.onBuyFailed();
        }

    }
}
