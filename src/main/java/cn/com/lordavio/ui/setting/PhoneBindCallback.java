package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PhoneBindCallback implements ResultCallback{
    final BindMobPhoneModifyConfirm owner;
    PhoneBindCallback(BindMobPhoneModifyConfirm bindMobPhoneModifyConfirm) {
        owner = bindMobPhoneModifyConfirm;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        JSONObject response = JSON.parseObject(arg0.toString());
        // The dialog is closed before the result is handled, so openSuccessPage and requestToken run
        // with it already dismissed.
        owner.activity.dismissDialog();
        if (owner.activity.checkResponse(response)) {
            // The number returned by the server, not the typed one, is stored and written to
            // userInfo.
            owner.newPhone = response.getString("MobilePhone");
            owner.userInfo.setMemo(owner.newPhone);
            owner.openSuccessPage();
        } else {
            // On a rejected reply, the SMS countdown is reset if one was started, and then a new
            // token is requested.
            if (owner.countDownTimer != null){
                owner.countDownTimer.reset();
            }
            owner.requestToken();
        }
    }
}
