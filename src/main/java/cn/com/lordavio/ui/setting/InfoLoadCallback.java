/*
 * Fills InfoModify's form from the initial profile reply. An accepted reply copies nine string
 * fields onto the owner, then puts each non-null one except userSeq into its view. The progress
 * dialog is closed whether or not the reply is accepted, and also on network failure.
 */
package cn.com.lordavio.ui.setting;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 初始化请求回调
 */
class InfoLoadCallback implements ResultCallback {
    final InfoModify owner;

    InfoLoadCallback(InfoModify modify) {
        this.owner = modify;
    }

    @Override
    public void onFailure(Object e) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject jsonObject = JSON.parseObject(result.toString());
        if (owner.activity.checkResponse(jsonObject)) {
            // 解析出所有需要处理的参数
            owner.userSeq = jsonObject.getString("UserSeq");
            owner.userName = jsonObject.getString("UserName");
            owner.mobilePhone = jsonObject.getString("MobilePhone");
            owner.reservedInfo = jsonObject.getString("ReservedInfo");
            owner.referrNo = jsonObject.getString("ReferrNo");
            owner.addr = jsonObject.getString("Addr");
            owner.post = jsonObject.getString("Post");
            owner.email = jsonObject.getString("Email");
            owner.phone = jsonObject.getString("Phone");
            // setText is skipped only for null; an empty string that is present still clears the
            // view.
            if (owner.mobilePhone != null) {
                owner.mobilePhoneText.setText(owner.mobilePhone);
            }
            if (owner.userName != null) {
                owner.userNameText.setText(owner.userName);
            }
            if (owner.addr != null) {
                owner.addressEdit.setText(owner.addr);
            }
            if (owner.reservedInfo != null) {
                owner.reservedInfoEdit.setText(owner.reservedInfo);
            }
            if (owner.post != null) {
                owner.postEdit.setText(owner.post);
            }
            if (owner.email != null) {
                owner.emailEdit.setText(owner.email);
            }
            if (owner.referrNo != null) {
                owner.referrNoText.setText(owner.referrNo);
            }
            if (owner.phone != null) {
                owner.phoneEdit.setText(owner.phone);
            }
        }
        owner.activity.dismissDialog();
    }
}
