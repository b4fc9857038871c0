/*
 * Handles the reply to a send-SMS-code request. An accepted reply toasts the server's Content text
 * and records the phone number; a rejected one resets the countdown and calls refrushVerify. The
 * dialog is dismissed on every outcome.
 */
package cn.com.lordavio.ui.register;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class SendCodeCallback implements ResultCallback
{
    final AutoRegister_MainActivity activity;
    
    SendCodeCallback(AutoRegister_MainActivity activity)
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
        JSONObject json = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(json))
        {
            ToastUtils.showToast(activity, json.getString("Content"), Toast.LENGTH_SHORT);
            // The number is read from the input when the reply arrives, so an edit made while the
            // request was in flight is what gets stored.
            activity.smsPhone = activity.mobileInput.getText().toString().trim();
        }
        else
        {
            if (activity.smsCountDown != null)
            {
                activity.smsCountDown.reset();
            }
            activity.refrushVerify();
        }
        activity.activity.dismissDialog();
        
    }
}
