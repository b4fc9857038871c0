/*
 * Stores the "_tokenName" string from a reply in SalaryLoanConfrimActivity.tokenName and dismisses
 * the dialog in both outcomes. Unlike the sibling callbacks, it does not pass the reply through
 * checkResponse.
 */
package cn.com.lordavio.ui.salaryloan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TokenCallback implements ResultCallback {
    final SalaryLoanConfrimActivity activity;

    TokenCallback(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject jsonObject = JSON.parseObject(result.toString());
        // fastjson's getString gives null for a missing key, so tokenName then becomes null.
        activity.tokenName = jsonObject.getString("_tokenName");

        activity.activity.dismissDialog();
    }


}
