/*
 * Fills in the buy screen's available balance once the balance reply passes checkResponse. The raw
 * MediavailbalAll string is kept, and the screen shows it with two decimals followed by 元.
 */
package cn.com.lordavio.ui.baobaofund;

import cn.com.braretro.util.FormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 买入页面货币余额请求回调
 *
 */

class FundBuyPreBalanceCallback implements ResultCallback {

    final FundBuyPreActivity activity;

    FundBuyPreBalanceCallback(FundBuyPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object object) {
        activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {

        activity.dismissDialog();
        JSONObject json = JSON.parseObject(object.toString());
        System.out.println(json);
        if (activity.checkResponse(json)) {

            // The unformatted server string is stored, so later reads of availableBalance see the
            // server text rather than the display text.
            activity.availableBalance = json.getString("MediavailbalAll");
            activity.balanceText.setText(FormatUtils.formatTwoDecimals(json.getString("MediavailbalAll")) + "元");
        }
    }
}
