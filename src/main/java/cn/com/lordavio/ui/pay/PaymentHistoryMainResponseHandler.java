/*
 * Handles the first payment history query from the search screen. An accepted reply sets the
 * activity's page number and page count and parses the List array into items. It then opens
 * PaymentHistoryListActivity with a bundle holding the paging numbers, the date range, fee type,
 * account name, area code and the parsed list, so the list screen can show it and ask for more. An
 * empty List shows a notice dialog instead of opening the list.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.PaymentInfoParser;

class PaymentHistoryMainResponseHandler implements ResultCallback {
    final PaymentHistoryMainActivity activity;

    PaymentHistoryMainResponseHandler(PaymentHistoryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object data) {
        // On failure only the progress dialog is closed and the user stays on the search screen.
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object data) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(data.toString());
        if (activity.activity.checkResponse(json)) {
            // parseInt throws if PageNum or PageCount is missing or not numeric. PageCount is
            // stored as pageCount and sent on again under "PageCount".
            activity.pageNum = Integer.parseInt(json.getString("PageNum"));
            activity.pageCount = Integer.parseInt(json.getString("PageCount"));

            JSONArray array = json.getJSONArray("List");

            if (array.size() > 0) {
                PaymentInfoParser paymentInfoParser = new PaymentInfoParser();
                activity.items = paymentInfoParser.parsePaymentInfoList(array);

                Intent intent = new Intent(activity, PaymentHistoryListActivity.class);

                Bundle bundle = new Bundle();
                bundle.putInt("PageNum", activity.pageNum);
                bundle.putInt("PageCount", activity.pageCount);
                // The dates are read from the text fields as they stand when the reply arrives,
                // not as they were when the request was sent.
                bundle.putString("BeginDate", activity.beginDateEdit.getText().toString());
                bundle.putString("EndDate", activity.endDateEdit.getText().toString());
                bundle.putString("FeeType", activity.feeType);
                bundle.putString("AcNo", activity.accountInfo.getName());
                bundle.putString("AreaCode", activity.areaCode);
                bundle.putSerializable("PaymentList", activity.items);

                intent.putExtra("Bundle", bundle);
                // Request code 101 tags this launch for onActivityResult, and the whole bundle
                // travels under the single extra key Bundle.
                activity.startActivityForResult(intent, 101);
                ActivityTransitionUtils.applyTransition(activity, 0, 0);
            } else {
                DialogUtils.showNoticeDialog(activity, "没有缴费记录", null);
            }
        }
    }
}
