/*
 * Handles the password change submit reply on PassModify. Unparsable text is shown as a toast
 * unchanged, an accepted reply shows its Content, and a rejected one calls requestToken.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PassModifySubmitCallback
    implements ResultCallback
{
    final PassModify passModify;

    PassModifySubmitCallback( PassModify passModify )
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
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        // A null parse result shows the raw text without requesting a new token.
        if (resultJ == null)
            ToastUtils.showToast(this.passModify, respMsg.toString(), Toast.LENGTH_SHORT);
        else if (this.passModify.activity.checkResponse(resultJ))
            ToastUtils.showToast(this.passModify, resultJ.getString("Content"), Toast.LENGTH_SHORT);
        else
            this.passModify.requestToken();
        // Runs after every branch, and alone on failure, so the dialog always closes.
        this.passModify.activity.dismissDialog();
    }
}
