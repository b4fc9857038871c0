/*
 * Opens the product detail screen after a detail reply passes checkResponse. The json array is
 * parsed into fundDetailList on the product screen. That list and the current fundInfo are sent in
 * a nested bundle. A rejected reply opens nothing, and the dialog is dismissed either way.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.FundProductDetailParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 基金产品详情查询回调
 *
 */

class FundProductDetailCallback implements ResultCallback {

    final FundProductActivity activity;

    FundProductDetailCallback(FundProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object object) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        JSONObject jsonObject = JSON.parseObject(object.toString());
        if (activity.activity.checkResponse(jsonObject)) {

            JSONArray jsonArray = jsonObject.getJSONArray("json");
            // The list is stored on the product screen as well as sent, so that screen keeps the
            // latest details.
            activity.fundDetailList = new FundProductDetailParser().parseProductDetailList(jsonArray);

            Intent fundProductDetailIntent = new Intent(activity.activity, FundProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fundInfo", activity.fundInfo);
            bundle.putSerializable("fundDetailList", activity.fundDetailList);
            // Both values are read by the detail screen from the extra named bundle.
            fundProductDetailIntent.putExtra("bundle", bundle);

            activity.startActivity(fundProductDetailIntent);
        }
    }
}
