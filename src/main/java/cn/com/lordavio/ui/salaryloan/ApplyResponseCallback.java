/*
 * Handles the reply to SalaryLoanMainActivity's loan-info request. The dialog is dismissed in both
 * outcomes. When checkResponse accepts the parsed JSON, SalaryLoanParser builds loanInfo, which is
 * stored on the activity and handed to a newly started SalaryLoanConfrimActivity.
 */
package cn.com.lordavio.ui.salaryloan;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.SalaryLoanParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ApplyResponseCallback implements ResultCallback {
    final SalaryLoanMainActivity activity;

    ApplyResponseCallback(SalaryLoanMainActivity activity) {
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
            SalaryLoanParser highLoanParser = new SalaryLoanParser();
            activity.loanInfo = highLoanParser.parseSalaryLoan(jsonObject);

            Intent intent = new Intent(activity, SalaryLoanConfrimActivity.class);
            Bundle bundle = new Bundle();
            // The loan info is a Serializable under "LoanLnfos", inside a Bundle stored under
            // "bundle". The receiving screen must read both keys spelled exactly this way.
            bundle.putSerializable("LoanLnfos", activity.loanInfo);
            intent.putExtra("bundle", bundle);
            // Starting for a result with request code 101 lets the confirm screen send a result
            // code back to this activity.
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        }
    }

}
