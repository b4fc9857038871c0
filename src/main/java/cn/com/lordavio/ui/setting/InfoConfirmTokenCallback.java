/*
 * Stores the _tokenName from an accepted token reply on InfoModifyConfirm. The dialog is closed
 * first, on success and on failure alike.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

//获取令牌回调
class InfoConfirmTokenCallback implements ResultCallback {
    final InfoModifyConfirm owner;

    InfoConfirmTokenCallback(InfoModifyConfirm confirm) {
        this.owner = confirm;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object responseString) {
        owner.activity.dismissDialog();
        JSONObject object = JSON.parseObject(responseString.toString());
        // Acceptance is judged by the confirm screen's own checkResponse, and on rejection
        // tokenName keeps its previous value.
        if (owner.checkResponse(object)) {
            owner.tokenName = object.getString("_tokenName");
        }
    }
}
