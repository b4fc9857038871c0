/*
 * Shows a BindBdkModifyInfo request's outcome as a toast: raw text when parsing yields no object,
 * or the Content field when checkResponse accepts the reply.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BindBdkInfoErrorCallback
    implements ResultCallback
{
    final BindBdkModifyInfo activity;

    BindBdkInfoErrorCallback( BindBdkModifyInfo activity )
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
        // A null parse result skips checkResponse entirely and shows the unparsed text itself.
        if(resultJ==null){
        	ToastUtils.showToast(this.activity, respMsg.toString(), Toast.LENGTH_SHORT);
        }
        else if (this.activity.activity.checkResponse(resultJ))
            ToastUtils.showToast(this.activity, resultJ.getString("Content"), Toast.LENGTH_SHORT);
        // Runs on every success path, including a rejected reply with no toast, just as onFailure
        // does.
        this.activity.activity.dismissDialog();
    }
}
