/*
 * Records _tokenName from a token reply on BindMobPhoneModify when the activity's own
 * checkResponse accepts it.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BindMobPhoneTokenCallback
    implements ResultCallback
{
    final BindMobPhoneModify activity;

    BindMobPhoneTokenCallback( BindMobPhoneModify activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object errMsg)
    {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object respMsg)
    {
        // Dismissed before parsing, so the dialog closes whatever the reply holds, even when it is
        // rejected and tokenName keeps its old value.
        this.activity.activity.dismissDialog();
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        if (this.activity.checkResponse(resultJ))
            this.activity.tokenName = resultJ.getString("_tokenName");
    }
}
