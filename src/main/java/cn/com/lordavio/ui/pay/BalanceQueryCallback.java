/*
 * Handles the reply to the balance query. The loading dialog is dismissed whether the request
 * fails or succeeds. A response that passes checkResponse puts the card number into balanceView
 * and the available balance into tipView, formatted to two decimals with currency.
 */
package cn.com.lordavio.ui.pay;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/** 查询余额回调 */
class BalanceQueryCallback implements ResultCallback {
    final PaymentMainActivity activity;

    BalanceQueryCallback(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        System.out.println(json);
        if (activity.activity.checkResponse(json)) {
            activity.balanceView.setText(activity.eAcctInfo.getTitle());
            // availBal keeps the raw string, which PhoneRechargeClickListener later sends as
            // Avail; only the text shown in tipView is formatted.
            activity.availBal = json.getString("AvailbalAll");
            activity.tipView.setText(StringFormatUtils
                    .formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(activity.availBal)));
        }
    }

}
