/*
 * Fills the my-crowdfund detail screen from the detail reply. After the progress dialog closes, a
 * reply that passes checkResponse is parsed into a CrowdFundInfo and its fields go into the text
 * views. The two dates are read straight from the JSON, and the record's initiator list is shown
 * through a new adapter.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;

import com.alibaba.fastjson.JSON;
import com.melvitix.http.client.ResultCallback;

class DetailLoadResponseCallback implements ResultCallback {
    final MyCrowdFund_QryDetailActivity activity;

    DetailLoadResponseCallback(MyCrowdFund_QryDetailActivity activity) {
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
            cn.com.braretro.parser.CrowdFundConverter parser = new cn.com.braretro.parser.CrowdFundConverter();
            CrowdFundInfo info = parser.parseCrowdFundDetail(jsonObject);

            activity.productNameView.setText(info.getProductName());
            // The view named crowdMoneyView shows the total amount, formatted to two decimals.
            activity.crowdMoneyView.setText(cn.com.braretro.util.FormatUtils.formatTwoDecimals(info.getTotalMoney()));
            activity.stateView.setText(cn.com.braretro.util.FormatUtils.getCrowdStatusText(info.getCrowdFundState()));
            // periodView is filled with the initiator name.
            activity.periodView.setText(info.getInitiatorName());

            // The dates come from the raw JSON rather than the parsed info, and insertDateDashes
            // reformats each one for display.
            String create = jsonObject.getString("EstablishDate");
            String end = jsonObject.getString("PrdEndDate");
            activity.fundDateView.setText(cn.com.braretro.util.StringFormatUtils2.insertDateDashes(create));
            activity.endDateView.setText(cn.com.braretro.util.StringFormatUtils2.insertDateDashes(end));

            // items and adapter are replaced together, so the list shows only the initiators from
            // this reply.
            activity.items = info.getMyTorList();
            activity.adapter = new cn.com.braretro.adapter.CrowdInitiatorAdapter(activity, activity.items);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
