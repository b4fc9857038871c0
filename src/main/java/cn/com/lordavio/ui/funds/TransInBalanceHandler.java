/*
 * Callback for the account balance query on the transfer-in page: both outcomes dismiss the dialog
 * first, and a response that passes checkResponse has its Balance field formatted and written into
 * balanceText.
 */
package cn.com.lordavio.ui.funds;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入输入 —— 查询账户余额响应处理
 */
class TransInBalanceHandler implements ResultCallback {

    private final FundsTransIn_EnterActivity activity;

    TransInBalanceHandler(FundsTransIn_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(result.toString());

        if(activity.activity.checkResponse(json)) {
            // 格式化金额并显示
            String balance = FormatUtils.formatTwoDecimals(json.getString("Balance"));
            activity.balanceText.setText(StringFormatUtils.formatMoneyWithCurrency(balance));
        }
    }

}
