/*
 * Handles the identity check reply on BindMobPhoneModify. An accepted reply forwards the identity
 * fields it carries to BindMobPhoneModifyConfirm. A rejected one stops smsCountDownTimer and calls
 * requestToken. dismissDialog then runs, the superclass onSuccess is called last, and a transport
 * failure only dismisses the dialog.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class BindMobPhoneIdentityResponseHandler extends AsyncHttpResponseHandler
{
    final BindMobPhoneModify activity;

    BindMobPhoneIdentityResponseHandler(BindMobPhoneModify activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, String respMsg)
    {
        JSONObject resultJ = JSON.parseObject(respMsg);
        if (this.activity.activity.checkResponse(resultJ))
        {
            Intent intent = new Intent(this.activity, cn.com.lordavio.ui.setting.BindMobPhoneModifyConfirm.class);
            // Each extra uses the same key as the JSON field it copies, and getString gives null
            // for an absent field, so the confirm screen gets null under that key.
            intent.putExtra("UserName", resultJ.getString("UserName"));
            intent.putExtra("IdNo", resultJ.getString("IdNo"));
            intent.putExtra("IdentityValidS", resultJ.getString("IdentityValidS"));
            intent.putExtra("IdentityValidE", resultJ.getString("IdentityValidE"));
            intent.putExtra("Nation", resultJ.getString("Nation"));
            intent.putExtra("License", resultJ.getString("License"));
            intent.putExtra("Address", resultJ.getString("Address"));
            intent.putExtra("Birthdate", resultJ.getString("Birthdate"));
            this.activity.startAcForResult(intent, null);
        }
        else
        {
            // The timer is only cancelled when it exists, so a rejection before any SMS countdown
            // still requests a new token.
            if(this.activity.smsCountDownTimer != null)
                this.activity.smsCountDownTimer.cancel();
            this.activity.requestToken();
        }
        this.activity.activity.dismissDialog();
        super.onSuccess(responseCode, respMsg);
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        this.activity.activity.dismissDialog();
        super.onFailure(error, content);
    }
}
