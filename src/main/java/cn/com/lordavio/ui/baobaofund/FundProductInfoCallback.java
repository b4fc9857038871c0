/*
 * Loads the product list for the fund product screen and shows its first entry. On an accepted
 * reply, the List array is parsed into productList. A null or empty result leaves fundInfo and the
 * labels untouched. Otherwise the first entry becomes fundInfo, and its yield, holding minimum,
 * per-ten-thousand income, name and code fill the labels.
 */
package cn.com.lordavio.ui.baobaofund;

import cn.com.braretro.entity.FundProductInfo;
import cn.com.braretro.parser.FundProductParser;
import cn.com.braretro.util.FormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 基金产品列表查询回调类
 *
 */

class FundProductInfoCallback implements ResultCallback {

    final FundProductActivity activity;

    FundProductInfoCallback(FundProductActivity activity) {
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

            JSONArray jsonArray = jsonObject.getJSONArray("List");
            // productList is replaced even when the new list is empty, while fundInfo keeps the
            // previously shown product.
            activity.productList = new FundProductParser().parseProductList(jsonArray);

            //无产品时不更新界面
            if (activity.productList == null || activity.productList.isEmpty()) {
                return;
            }

            //使用第一条产品数据
            activity.fundInfo = (FundProductInfo) activity.productList.get(0);
            // Yield and the income figure get four decimals, the holding minimum two. Both money
            // fields end in 元.
            activity.yieldText.setText(FormatUtils.formatFourDecimals(activity.fundInfo.getSevanNualyield()));
            activity.holdMinText.setText(FormatUtils.formatTwoDecimals(activity.fundInfo.getHoldMin()) + "元");
            activity.incomeText.setText(FormatUtils.formatFourDecimals(activity.fundInfo.getTenthousandFundIncome()) + "元");
            activity.prodNameText.setText(activity.fundInfo.getProdName());
            // The code is wrapped in full-width parentheses, so a code of ABC shows as （ABC）.
            activity.prodCodeText.setText("（" + activity.fundInfo.getProdCode() + "）");
        }
    }
}
