/*
 * Handles the reply to a confirmed purchase. When checkResponse accepts it, the product name,
 * amount and both income dates go into extras and the finish screen opens for a result. Otherwise
 * the password field is cleared, if present, and onBuyFailed runs. The dialog is dismissed before
 * the reply is read, and on failure.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 基金购买确认回调
 *
 */
class FundBuyConfirmSuccessCallback implements ResultCallback {

    final FundBuyConfirmActivity activity;

    FundBuyConfirmSuccessCallback(FundBuyConfirmActivity activity) {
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
            // Extras keep the server's key names, so the finish screen reads ProdName, Amount,
            // IncBeginDate and IncArriveDate under those names.
            Intent intent = new Intent(activity.activity, FundBuyFinishActivity.class);
            intent.putExtra("ProdName", prodName);
            intent.putExtra("Amount", amount);
            intent.putExtra("IncBeginDate", incBeginDate);
            intent.putExtra("IncArriveDate", incArriveDate);
            // Request code 101; the finish screen's close button answers with result code 100.
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {
            // Skipped when passwordEdit is null, so clearing cannot throw there.
            if (activity.passwordEdit != null) {
                activity.passwordEdit.clear();
            }
            activity.onBuyFailed();
        }

    }
}
