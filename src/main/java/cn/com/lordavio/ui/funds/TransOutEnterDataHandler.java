/*
 * Callback for the transfer-out page data. After the dialog is dismissed, a response that passes
 * checkResponse is parsed into preInfo with flag "0" and its inner flag is copied to innerFlag.
 * The page then queries account info and binds the parsed data.
 */
package cn.com.lordavio.ui.funds;

import cn.com.braretro.parser.TransferPreParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转出输入 —— 转出页信息响应处理
 */
class TransOutEnterDataHandler implements ResultCallback {

    private final FundsTransOut_EnterActivity activity;

    TransOutEnterDataHandler(FundsTransOut_EnterActivity activity) {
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
            // 获取交易前解析对象
            activity.preInfo = new TransferPreParser().parseTransferPreInfo(json, "0");
            // innerFlag is set before queryAccountInfo and bindPreInfo run, so both see the new
            // value.
            activity.innerFlag = activity.preInfo.getInnerFlag();
            activity.queryAccountInfo();
            activity.bindPreInfo();
        }
    }

}
