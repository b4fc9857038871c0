/*
 * Routes the my-fund reply to the fund list screen once checkResponse accepts it. When Total is
 * the string 0, the screen opens with NoFund set to 1 and no list. Otherwise the List array is
 * parsed into holdings and sent together with product codes, TA numbers and three sum fields.
 */
package cn.com.lordavio.ui.baobaofund;

import android.os.Bundle;

import cn.com.braretro.parser.FundParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

/**
 * “我的基金”页面点击事件请求回调
 *
 */
class FundProductMyFundCallback implements ResultCallback {

    final FundProductActivity activity;

    FundProductMyFundCallback(FundProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object object) {
        activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissDialog();
        JSONObject json = JSON.parseObject(object.toString());
        if (activity.checkResponse(json)) {
            // This is a text comparison, so only the exact string 0 selects this branch; a missing
            // Total goes to the holdings branch.
            if ("0".equals(json.getString("Total"))) { //无客户基金产品
                Bundle bundle = new Bundle();
                bundle.putString("NoFund", "1");
                activity.startForwardIntent(MyFundListActivity.class, bundle);
            } else {
                JSONArray jsonArray = json.getJSONArray("List");
                ArrayList myFundList = new FundParser().parseFunds(jsonArray);
                Bundle bundle = new Bundle();
                // These values pass through as the server's unformatted strings, under the
                // server's own key names.
                bundle.putString("ProdCodes", json.getString("ProdCodes"));
                bundle.putString("TaNos", json.getString("TaNos"));
                bundle.putString("SumFundvol", json.getString("SumFundvol"));
                bundle.putString("SumIncome", json.getString("SumIncome"));
                bundle.putString("SumIncomeAmount", json.getString("SumIncomeAmount"));
                // The holdings list rides in the same bundle as the strings, under myFundList.
                bundle.putSerializable("myFundList", myFundList);
                activity.startForwardIntent(MyFundListActivity.class, bundle);
            }
        }
    }
}
