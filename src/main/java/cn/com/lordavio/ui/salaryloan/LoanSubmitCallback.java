/*
 * Handles the reply to a submission from SalaryLoanConfrimActivity. Both outcomes dismiss the
 * dialog. An accepted reply opens SalaryLoan_FinishActivity for a result with request code 101. A
 * rejected one requests a new token and resets the SMS countdown.
 */
package cn.com.lordavio.ui.salaryloan;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class LoanSubmitCallback implements ResultCallback {
    final SalaryLoanConfrimActivity activity;

    LoanSubmitCallback(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.activity.dismissDialog();

        JSONObject jsonObject = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            Intent intent = new Intent(activity, SalaryLoan_FinishActivity.class);
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        } else {

            activity.requestToken();
            // smsTimer stays null until SendCodeClickListener creates it, hence the null check
            // before reset.
            if (null != activity.smsTimer)
                activity.smsTimer.reset();
        }

    }


}
