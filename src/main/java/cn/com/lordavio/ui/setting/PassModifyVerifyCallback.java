/*
 * Handles the verification reply on PassModify. An accepted reply opens the success page. A
 * rejected one stops countDownTimer when it exists and calls requestToken.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PassModifyVerifyCallback
    implements ResultCallback
{
    final PassModify passModify;

    PassModifyVerifyCallback( PassModify passModify )
    {
        this.passModify = passModify;
    }

    @Override
    public void onFailure(Object errMsg)
    {
        this.passModify.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object respMsg)
    {
        // Dismissed before the reply is examined, so the dialog closes whichever branch follows.
        this.passModify.activity.dismissDialog();
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        if (this.passModify.activity.checkResponse(resultJ))
            this.passModify.openSuccessPage();
        else
        {
            // The null check lets a rejection before any countdown started still reach
            // requestToken.
            if(this.passModify.countDownTimer != null)
                this.passModify.countDownTimer.cancel();
            this.passModify.requestToken();
        }
    }
}
