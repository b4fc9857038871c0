/*
 * Handles the product-detail reply for the my-crowdfund detail screen. The progress dialog closes
 * on both outcomes. A reply that passes checkResponse is parsed into a FinancialInfo and opened in
 * CrowdFund_ProductActivity under the "Info" key.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class ProductDetailResponseCallback implements ResultCallback {
    final MyCrowdFund_QryDetailActivity activity;

    ProductDetailResponseCallback(MyCrowdFund_QryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON
                .parseObject(object.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            cn.com.braretro.parser.FinancialInfoParser parser = new cn.com.braretro.parser.FinancialInfoParser();
            cn.com.braretro.entity.FinancialInfo info = parser.parseInfo(jsonObject);
            android.content.Intent intent = new android.content.Intent(activity, CrowdFund_ProductActivity.class);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("Info", info);
            intent.putExtra("bundle", bundle);
            // The product screen is opened with plain startActivity, unlike the other screens
            // here, so no result code comes back to the detail screen.
            activity.startActivity(intent);
        }
    }
}
