/*
 * Handles the reply to a balance request for the join-entry screen. The progress dialog closes on
 * both outcomes, and a reply that passes checkResponse supplies the available balance that the
 * screen then shows as money.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BalanceResponseCallback implements ResultCallback {
    final PartCrowdFund_EnterActivity activity;

    BalanceResponseCallback(PartCrowdFund_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(object.toString());
        if (activity.activity.checkResponse(json)) {
            // The raw "Availbal" string is kept on the activity; only the view gets the
            // two-decimal, currency-formatted text.
            activity.availBalance = json.getString("Availbal");
            activity.availBalanceView.setText(cn.com.braretro.util.StringFormatUtils.formatMoneyWithCurrency(cn.com.braretro.util.FormatUtils
                    .formatTwoDecimals(activity.availBalance)));
        }
    }
}
