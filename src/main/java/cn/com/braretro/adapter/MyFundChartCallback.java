/*
 * Handles the reply to the income-chart request. It closes the progress dialog in both outcomes.
 * When the activity's checkResponse accepts the parsed JSON, it turns the "json" array into fund
 * detail records. It then starts MyFundDetailActivity for a result, passing those records, the
 * tapped fund and two yield figures in a bundle.
 */
package cn.com.braretro.adapter;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.MyFundInfo;
import cn.com.braretro.parser.FundProductDetailParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.ui.baobaofund.MyFundDetailActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class MyFundChartCallback implements ResultCallback {
    final MyFundAdapter adapter;
    /**
     * This is the fund record captured when the row was bound; it is passed on unchanged to the
     * detail screen.
     */
    private final MyFundInfo info;

    MyFundChartCallback(MyFundAdapter adapter, MyFundInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onFailure(Object obj) {
        adapter.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        adapter.activity.dismissDialog();
        // The dialog is dismissed before parsing, so it closes even if the reply cannot be parsed.
        JSONObject json = JSON.parseObject(obj.toString());
        if (adapter.activity.checkResponse(json)) {
            JSONArray jsonList = json.getJSONArray("json");
            FundProductDetailParser tool = new FundProductDetailParser();
            ArrayList fundDetailList = tool.parseProductDetailList(jsonList);

            Intent intent = new Intent(adapter.activity, MyFundDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("RecentSevanNualyield", json.getString("RecentSevanNualyield"));
            bundle.putString("RecentTenthousandFundIncome", json.getString("RecentTenthousandFundIncome"));
            bundle.putSerializable("MyFundInfo", info);
            bundle.putSerializable("fundDetailList", fundDetailList);
            // All values sit inside one nested bundle under the extra "Bundle", so the receiver
            // must read that extra before these keys.
            intent.putExtra("Bundle", bundle);
            // Request code 101 lets the activity's onActivityResult tell this launch apart from
            // others.
            adapter.activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(adapter.activity, 0, 0);
        }
    }
}
