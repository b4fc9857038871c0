/*
 * Handles the server reply for a purchase entered on FinancialBuyEnterActivity. Once checkResponse
 * accepts it, the reply becomes a FinancialInfo, gains the payer account, the amount and the
 * product's per-purchase limits, and is passed to FinancialBuyConfirmActivity.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BuyEnterResultCallback implements ResultCallback {
    final FinancialBuyEnterActivity owner;
    BuyEnterResultCallback(FinancialBuyEnterActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        this.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        // Both outcomes dismiss the dialog first, so it closes even when checkResponse rejects the
        // reply and no screen opens.
        this.owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        if(owner.activity.checkResponse(response)) {
            FinancialInfo info = new FinancialInfoParser().parseInfo(response);
            info.setPayerAcNo(response.getString("PayerAcNo"));//付款账号
            info.setAmount(response.getString("Amount"));//申购金额
            // The purchase limits come from the product the owner already holds, not from this
            // reply.
            info.setPerSigMaxBuyAmt(owner.product.getPerSigMaxBuyAmt());//最大购买额
            info.setPerSigMinBuyAmt(owner.product.getPerSigMinBuyAmt());//最小购买额
            Intent intent = new Intent(owner, FinancialBuyConfirmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Info", info);
            // MaxMoney carries the text shown in amountCapitalView at the moment the reply
            // arrives.
            intent.putExtra("MaxMoney", owner.amountCapitalView.getText().toString());
            intent.putExtra("bundle", bundle);
            owner.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(owner, 0, 0);
        }
    }
}
