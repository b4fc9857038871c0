/*
 * Handles the reply to InfoModify's form submission. When it is accepted, the profile fields the
 * server echoes and two values read from the form go into a Bundle, and InfoModifyConfirm opens
 * for a result. The dialog is closed in every case.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.ActivityTransitionUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 表单提交请求回调
 */
class InfoModifyNextCallback implements ResultCallback {
    final InfoModify owner;

    InfoModifyNextCallback(InfoModify modify) {
        this.owner = modify;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object responseString) {
        JSONObject object = JSON.parseObject(responseString.toString());
        if (owner.activity.checkResponse(object)) {
            Intent intent = new Intent(owner, InfoModifyConfirm.class);
            // Most values are taken from the response rather than the form, so the confirm screen
            // shows what the server returned.
            Bundle bundle = new Bundle();
            // UserSeq,UserName,MobilePhone,Post,ReferrNo,ReservedInfo,Email,
            // PhoneS,Addr
            bundle.putString("UserSeq", object.getString("UserSeq"));
            bundle.putString("UserName", object.getString("UserName"));
            bundle.putString("MobilePhone", object.getString("MobilePhone"));
            bundle.putString("Post", object.getString("Post"));
            bundle.putString("ReferrNo", object.getString("ReferrNo"));
            bundle.putString("ReservedInfo", object.getString("ReservedInfo"));
            bundle.putString("Email", object.getString("Email"));
            // PhoneS differs from the other profile fields: it is read from phoneEdit instead of
            // the response.
            bundle.putString("PhoneS", owner.phoneEdit.getText().toString());

            bundle.putString("Addr", object.getString("Addr"));
            // Duty is sent twice. UserDuty holds the selected item's text kept by the spinner
            // listener, and lowercase userduty holds the selected position as a decimal string,
            // for example "2" for the third item.
            bundle.putString("UserDuty", owner.userDuty);
            bundle.putString("userduty", String.valueOf(owner.dutySpinner
                    .getSelectedItemPosition()));
            intent.putExtras(bundle);
            // Request code 101 comes back with the confirm screen's result to InfoModify.
            owner.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(owner, 0, 0);
        }
        owner.activity.dismissDialog();
    }
}
