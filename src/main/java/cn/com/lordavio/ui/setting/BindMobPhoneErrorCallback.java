/*
 * Handles a BindMobPhoneModify request reply. Unparsable text is shown as a toast unchanged. An
 * accepted reply shows its Content and records the entered phone number in smsPhone, and a
 * rejected one calls requestToken. dismissDialog runs in every case, including failure.
 */
package cn.com.lordavio.ui.setting;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BindMobPhoneErrorCallback
    implements ResultCallback
{
    final BindMobPhoneModify activity;

    BindMobPhoneErrorCallback( BindMobPhoneModify activity )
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
        // A null parse result skips both checkResponse and requestToken, so smsPhone keeps its
        // earlier value.
        if(resultJ==null){
            ToastUtils.showToast(this.activity, respMsg.toString(), Toast.LENGTH_SHORT);
        }
        else if (this.activity.activity.checkResponse(resultJ))
        {
            ToastUtils.showToast(this.activity, resultJ.getString("Content"), Toast.LENGTH_SHORT);
            // The number is captured only once the server accepts, so smsPhone holds the last
            // accepted entry, not live edits.
            this.activity.smsPhone = this.activity.newPhoneEdit.getText().toString();
        }
        else
            this.activity.requestToken();
        // Reached after all three branches, so the dialog never stays open on a success callback.
        this.activity.activity.dismissDialog();
    }
}
