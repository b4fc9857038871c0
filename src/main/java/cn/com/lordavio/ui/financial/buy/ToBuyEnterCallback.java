/*
 * Handles a reply for FinancialDetailQryActivity by opening FinancialBuyEnterActivity once
 * checkResponse passes. The bundle extra carries the owner's productInfo as FinancialInfo and the
 * parsed reply as SignInfo, and the activity opens with request code 100.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ToBuyEnterCallback implements ResultCallback {
    final FinancialDetailQryActivity owner;
    ToBuyEnterCallback(FinancialDetailQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        this.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        this.owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        if(owner.activity.checkResponse(response)) {
            FinancialInfo info = new FinancialInfoParser().parseInfo(response);
            Intent intent = new Intent(owner, FinancialBuyEnterActivity.class);
            Bundle bundle=new Bundle();
            // These bundle keys match the ones RiskCheckCallback uses for an empty RiskFlag, so
            // the entry screen receives the same extras from either path. No RiskFlag is checked
            // on this path.
            bundle.putSerializable("FinancialInfo",owner.productInfo);
            bundle.putSerializable("SignInfo",info);
            intent.putExtra("bundle",bundle);
            owner.startActivityForResult(intent, 100);
        }
    }
}
