/*
 * Stores the token name the server returns. The dialog is dismissed on both outcomes, and only a
 * reply that passes the activity's own checkResponse updates tokenName; otherwise the previous
 * value stays.
 */
package cn.com.lordavio.ui.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class TokenNameCallback implements ResultCallback
{
    final AutoRegister_MainActivity activity;
    
    TokenNameCallback(AutoRegister_MainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Object error)
    {
        activity.activity.dismissDialog();
    }
    
    @Override
    public void onSuccess(Object result)
    {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(result.toString());
        if (activity.checkResponse(json))
        {
            activity.tokenName = json.getString("_tokenName");
        }
    }
}
