/*
 * Handles the response of an available-balance request for ConfirmReceiveGoodsActivity: the
 * progress dialog is closed whatever the outcome, and a valid response's "Availbal" value is kept
 * and then shown as a money amount.
 */
package cn.com.lordavio.ui.mall;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 商品可用余额回调
 */
class AvailableBalanceCallback implements ResultCallback {
    final ConfirmReceiveGoodsActivity activity;

    AvailableBalanceCallback(ConfirmReceiveGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object retData) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object retData) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(retData.toString());

        if (activity.activity.checkResponse(json)) {
            // The raw value is stored in phoneNumber before formatting; only the formatted
            // two-decimal copy is written to contentText.
            activity.phoneNumber = json.getString("Availbal");
            String cashStr = FormatUtils.formatTwoDecimals(activity.phoneNumber);
            activity.contentText.setText(StringFormatUtils.formatMoneyWithCurrency(cashStr));
        }
    }
}
