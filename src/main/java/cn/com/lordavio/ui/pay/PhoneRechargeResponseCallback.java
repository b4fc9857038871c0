/*
 * Handles the reply to the phone recharge confirm request. The dialog is dismissed either way. An
 * accepted response is parsed into the activity's paymentInfo and sent to the confirm screen with
 * the balance text, the save flag, and the bill, user and area codes. The activity is reached
 * through the click listener that created this callback.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.PaymentInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/** 话费充值回调 */
class PhoneRechargeResponseCallback implements ResultCallback {

    final PhoneRechargeClickListener parent;

    PhoneRechargeResponseCallback(PhoneRechargeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Object obj) {
        parent.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        parent.activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        if (parent.activity.activity.checkResponse(json)) {
            PaymentInfoParser infoParser = new PaymentInfoParser();
            // The parsed info is stored on the activity as well as passed on, so it stays there
            // after the confirm screen opens.
            parent.activity.paymentInfo = infoParser.parsePaymentInfo(json);

            Intent intent = new Intent(parent.activity, PaymentPhoneConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentInfo", parent.activity.paymentInfo);
            intent.putExtra("bundle", bundle);

            // availBalance carries the formatted text shown in tipView, not the raw availBal
            // string.
            intent.putExtra("availBalance", parent.activity.tipView.getText().toString());
            // isAdd is "1" when the save box is ticked and "0" otherwise. The value is also kept
            // in addFlag.
            if (parent.activity.saveCheckBox.isChecked()) {
                parent.activity.addFlag = "1";
            } else {
                parent.activity.addFlag = "0";
            }
            intent.putExtra("isAdd", parent.activity.addFlag);
            // BilTyp, UsrTyp and AreaCod hold the codes set by the most recent fee type and
            // carrier selections.
            intent.putExtra("BilTyp", parent.activity.billType);
            intent.putExtra("UsrTyp", parent.activity.usrTyp);
            intent.putExtra("AreaCod", parent.activity.areaCod);

            parent.activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(parent.activity, 0, 0);
        }

    }

}
