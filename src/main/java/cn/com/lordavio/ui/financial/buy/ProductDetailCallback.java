/*
 * Handles the detail query started by ProductItemClickListener. Once checkResponse passes, it
 * parses the reply into a detail FinancialInfo and opens FinancialDetailQryActivity with request
 * code 101, carrying both the tapped list item and that detail in one bundle.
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

class ProductDetailCallback implements ResultCallback {
    /**
     * The query activity is reached through owner.owner, so productInfo is whichever row was
     * tapped last when this reply arrives.
     */
    final ProductItemClickListener owner;
    ProductDetailCallback(ProductItemClickListener owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        owner.owner.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        owner.owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        if(owner.owner.activity.checkResponse(response)) {
            Intent intent = new Intent(owner.owner, FinancialDetailQryActivity.class);
            FinancialInfo detailInfo = new FinancialInfoParser().parseInfo(response);
            Bundle bundle = new Bundle();
            bundle.putSerializable("FinancialInfo", owner.owner.productInfo);
            bundle.putSerializable("FinancialdetailInfo", detailInfo);
            intent.putExtra("bundle", bundle);
            owner.owner.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(owner.owner, 0, 0);
        }
    }
}
