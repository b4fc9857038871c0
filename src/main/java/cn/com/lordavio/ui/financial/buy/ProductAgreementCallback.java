/*
 * Handles the agreement file query for Financial_ProductAgreement: it dismisses the dialog, and
 * when checkResponseDialog accepts the reply it stores the parsed page info in pageInfo and then
 * calls toGetImg.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.parser.FinancialInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ProductAgreementCallback implements ResultCallback {
    final Financial_ProductAgreement owner;
    ProductAgreementCallback(Financial_ProductAgreement owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        // This check uses checkResponseDialog, unlike the checkResponse call in the other
        // callbacks here.
        if(owner.activity.checkResponseDialog(response)) {
            owner.pageInfo = new FinancialInfoParser().parseAgreementFileInfo(response);
            owner.toGetImg();
        }
    }
}
