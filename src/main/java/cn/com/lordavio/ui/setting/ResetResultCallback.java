package cn.com.lordavio.ui.setting;

import com.melvitix.http.client.ResultCallback;

class ResetResultCallback implements ResultCallback {
    final BindMobPhoneReset owner;
    ResetResultCallback(BindMobPhoneReset bindMobPhoneReset) {
        owner = bindMobPhoneReset;
    }

    @Override
    public void onFailure(Object arg0) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object arg0) {
        // Keeps the raw reply text without parsing it. A failure leaves resetResult unchanged.
        owner.resetResult = arg0.toString();
        owner.activity.dismissDialog();
    }
}
