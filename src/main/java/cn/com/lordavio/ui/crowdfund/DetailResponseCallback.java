/*
 * Handles the product-detail reply that follows a tap on the product list. It closes the progress
 * dialog and, if checkResponse passes, opens CrowdFund_QryDetailActivity for result code 101.
 */
package cn.com.lordavio.ui.crowdfund;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class DetailResponseCallback implements ResultCallback {
    final ItemDetailClickListener listener;

    DetailResponseCallback(ItemDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Object response) {
        listener.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {
        listener.activity.activity.dismissDialog();
        com.alibaba.fastjson.JSONObject jsonObject = JSON
                .parseObject(object.toString());
        if (listener.activity.activity.checkResponse(jsonObject)) {
            android.content.Intent intent = new android.content.Intent(listener.activity, CrowdFund_QryDetailActivity.class);
            cn.com.braretro.parser.CrowdFinancialParser parser = new cn.com.braretro.parser.CrowdFinancialParser();
            cn.com.braretro.entity.CrowdFinancialInfo info = parser.parseCrowdFinancialInfo(jsonObject);
            android.os.Bundle bundle = new android.os.Bundle();
            // The parsed detail goes under "CrowdDetailInfo" and the tapped list record under
            // "CrowdInfo", both in the one "bundle" extra.
            bundle.putSerializable("CrowdDetailInfo", info);
            // selectedInfo was set by ItemDetailClickListener just before the request, so both
            // entries describe the same product.
            bundle.putSerializable("CrowdInfo", listener.activity.selectedInfo);
            intent.putExtra("bundle", bundle);
            listener.activity.startActivityForResult(intent, 101);
            cn.com.braretro.util.ActivityTransitionUtils.applyTransition(listener.activity, 0, 0);
        }
    }
}
