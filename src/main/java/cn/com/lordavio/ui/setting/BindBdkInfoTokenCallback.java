/*
 * Stores _tokenName from a token reply onto BindBdkModifyInfo.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BindBdkInfoTokenCallback implements ResultCallback
{
    final BindBdkModifyInfo activity;

    BindBdkInfoTokenCallback( BindBdkModifyInfo activity )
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
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        // Uses the activity's own checkResponse, and dismissDialog is called only when that check
        // passes. A rejected reply leaves both tokenName and the dialog as they were.
        if (this.activity.checkResponse(resultJ))
        {
            this.activity.tokenName = resultJ.getString("_tokenName");
            this.activity.activity.dismissDialog();
        }
    }
}
