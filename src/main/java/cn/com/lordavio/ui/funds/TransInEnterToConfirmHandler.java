/*
 * Callback for the transfer-in input check that opens the confirm page. After the dialog is
 * dismissed, a response passing checkResponse is parsed with parseTransferInfo, given the mobile
 * phone from transferPreInfo, and placed in a Bundle. That Bundle goes to
 * FundsTransIn_ConfirmActivity under request code 101 together with the page's transferMode,
 * amount text, bank label and name label; a failed check leaves the user on the input page.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.parser.TransferParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入输入 —— 转入输入信息校验响应处理
 */
class TransInEnterToConfirmHandler implements ResultCallback {

    private final FundsTransIn_EnterActivity activity;

    TransInEnterToConfirmHandler(FundsTransIn_EnterActivity activity) {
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
            // 获取交易解析对象
            Intent intent = new Intent(activity, FundsTransIn_ConfirmActivity.class);
            TransferInfo bean = new TransferParser().parseTransferInfo(json);
            // transferPreInfo comes from TransInEnterDataHandler, so this path needs the page data
            // to have been loaded.
            bean.setMobilePhone(activity.transferPreInfo.getMobilePhone());
            // 序列化交易解析对象并传递
            Bundle bundle = new Bundle();
            bundle.putSerializable("TransferInfo", bean);
            intent.putExtra("bundle", bundle);
            // InnerFlag carries transferMode, which is the selected account's inner-account flag
            // and may be null on the electronic-account path.
            intent.putExtra("InnerFlag", activity.transferMode);
            intent.putExtra("MaxMoney", activity.amountCapsText.getText().toString());
            intent.putExtra("OpenBank", activity.bankNameText.getText().toString());
            intent.putExtra("AccName", activity.feeText.getText().toString());
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        }
    }

}
