/*
 * Handles the final submit reply for BindMobPhoneModify. An accepted reply calls openSuccessPage,
 * and a rejected one stops smsCountDownTimer and calls requestToken. dismissDialog runs after both
 * outcomes and on transport failure.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class BindMobPhoneResponseHandler extends AsyncHttpResponseHandler
{
    final BindMobPhoneModify activity;

    BindMobPhoneResponseHandler( BindMobPhoneModify activity )
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int responseCode, String respMsg)
    {
        JSONObject resultJ = JSON.parseObject(respMsg);
        if (this.activity.activity.checkResponse(resultJ))
            this.activity.openSuccessPage();
        else
        {
            // Cancelled only when created, so a rejection before any countdown began still reaches
            // requestToken.
            if(this.activity.smsCountDownTimer != null)
                this.activity.smsCountDownTimer.cancel();
            this.activity.requestToken();
        }
        // Follows the branch so the dialog closes whichever path ran, before the superclass
        // handler.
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
