/*
 * Handles the join-entry reply. The progress dialog closes first. A reply that passes
 * checkResponse is parsed and then completed with values the entry screen already holds. The
 * result goes to PartCrowdFund_ConfirmActivity together with the displayed balance and maximum
 * amount, for result code 101.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class EnterResponseCallback implements ResultCallback {
    final PartCrowdFund_EnterActivity activity;

    EnterResponseCallback(PartCrowdFund_EnterActivity activity) {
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
            CrowdFundInfo info = parser.parseCrowdFundInfo(jsonObject);

            // Set additional fields from existing data
            info.setMinBuyAmt(activity.minBuyAmount);
            // Both dates are copied from activity.fundInfo and replace any values the parser set
            // from the reply.
            info.setEstablishDate(activity.fundInfo.getEstablishDate());
            info.setPrdEndDate(activity.fundInfo.getPrdEndDate());

            android.content.Intent intent = new android.content.Intent(activity,
                    PartCrowdFund_ConfirmActivity.class);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("FundInfo", info);
            // The balance and the maximum are passed as the text the views currently display, with
            // that formatting, not as raw numbers.
            intent.putExtra("Availbal", activity.availBalanceView.getText().toString());
            intent.putExtra("MaxMoney", activity.maxMoneyView.getText().toString());
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 101);
            cn.com.braretro.util.ActivityTransitionUtils.applyTransition(activity, 0, 0);
        }
    }
}
