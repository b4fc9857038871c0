/*
 * Stores _tokenName from a token reply on PassModify when the activity's own checkResponse accepts
 * it.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PassModifyTokenCallback implements ResultCallback
{
    final PassModify passModify;

    PassModifyTokenCallback( PassModify passModify )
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
        // Dismissed before parsing, so the dialog closes even when the reply is rejected and
        // tokenName keeps its old value.
        this.passModify.activity.dismissDialog();
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        if (this.passModify.checkResponse(resultJ))
            this.passModify.tokenName = resultJ.getString("_tokenName");
    }
}
