/*
 * Callback for the transfer-in input check, with the same steps as TransInEnterToConfirmHandler. A
 * response that passes checkResponse becomes a TransferInfo carrying the mobile phone from
 * transferPreInfo and goes to FundsTransIn_ConfirmActivity under request code 101. InnerFlag,
 * MaxMoney, OpenBank and AccName are taken from the page, and a failed check only dismisses the
 * dialog.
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
class TransInEnterToConfirmCopyHandler implements ResultCallback {

    private final FundsTransIn_EnterActivity activity;

    TransInEnterToConfirmCopyHandler(FundsTransIn_EnterActivity activity) {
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
            // 获取交易解析对象
            Intent intent = new Intent(activity, FundsTransIn_ConfirmActivity.class);
            TransferInfo bean = new TransferParser().parseTransferInfo(json);
            // parseTransferInfo is used here, not the flat parser of the confirm-step handlers,
            // and the phone is copied from the earlier page data.
            bean.setMobilePhone(activity.transferPreInfo.getMobilePhone());
            // 序列化交易解析对象并传递
            Bundle bundle = new Bundle();
            bundle.putSerializable("TransferInfo", bean);
            intent.putExtra("bundle", bundle);
            intent.putExtra("InnerFlag", activity.transferMode);
            // MaxMoney is read from amountCapsText, and AccName from feeText, which the page
            // handlers fill with the account or payer name.
            intent.putExtra("MaxMoney", activity.amountCapsText.getText().toString());
            intent.putExtra("OpenBank", activity.bankNameText.getText().toString());
            intent.putExtra("AccName", activity.feeText.getText().toString());
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        }
    }

}
