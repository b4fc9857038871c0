/*
 * Copies _tokenName from a token reply into BindBdkModify.tokenName and calls dismissDialog on
 * both success and failure.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BindBdkTokenCallback
    implements ResultCallback
{
    final BindBdkModify activity;

    BindBdkTokenCallback( BindBdkModify activity )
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
        // There is no checkResponse step: any reply that parses overwrites tokenName, with null
        // when the key is absent.
        this.activity.tokenName = resultJ.getString("_tokenName");
        this.activity.activity.dismissDialog();
    }
}
