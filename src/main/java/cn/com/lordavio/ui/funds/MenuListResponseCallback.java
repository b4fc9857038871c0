/*
 * Callback for the transfer menu list request: both outcomes first dismiss the dialog through the
 * host's activity field, and only a response that passes checkResponse writes two codes back onto
 * FundsTrans_MenuListActivity.
 */
package cn.com.lordavio.ui.funds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 资金转账菜单列表 —— 响应回调
 */
class MenuListResponseCallback implements ResultCallback {

    private final FundsTrans_MenuListActivity activity;

    MenuListResponseCallback(FundsTrans_MenuListActivity activity) {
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

        if (activity.activity.checkResponse(json)) {
            // Keys and fields do not match by name: AcState goes into accountTypeCode and
            // AcctHoldMethCd into accountStatusCode, and a missing key stores null.
            activity.accountTypeCode = json.getString("AcState");
            activity.accountStatusCode = json.getString("AcctHoldMethCd");
        }
    }
}
