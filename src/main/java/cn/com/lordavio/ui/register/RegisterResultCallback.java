/*
 * Handles the reply to a registration request and dismisses the loading dialog first on both
 * paths. A reply that passes checkResponse is parsed into the activity's registerInfo and opens
 * AutoRegister_EnterActivity. A rejected reply calls refrushVerify and requestToken and resets the
 * SMS countdown if one exists.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.RegisterInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RegisterResultCallback implements ResultCallback
{
    final AutoRegister_MainActivity activity;
    
    RegisterResultCallback(AutoRegister_MainActivity activity)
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
        if (activity.activity.checkResponse(json))
        {
            activity.registerInfo = new RegisterInfoParser().parseRegisterInfo(json);
            Intent i = new Intent(activity, AutoRegister_EnterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("registerInfo", activity.registerInfo);
            bundle.putSerializable("idCardInfo", activity.idCardInfo);
            // UserDuty goes on the intent itself, not inside the bundle, so the receiving screen
            // must read it from the intent extras rather than from the bundle with registerInfo
            // and idCardInfo.
            i.putExtra("UserDuty", activity.userDuty);
            i.putExtra("bundle", bundle);
            activity.startActivityForResult(i, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        }
        else
        {
            activity.refrushVerify();
            activity.requestToken();
            if (activity.smsCountDown != null)
            {
                activity.smsCountDown.reset();
            }
        }
    }
}
