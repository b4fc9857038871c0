/*
 * Handles the reply to a payment detail query after dismissing the progress dialog. An accepted
 * reply with records opens QrCodePayDetailListActivity with the parsed first page, the paging
 * values and the query filters; an accepted empty reply shows a notice; a rejected reply or a
 * failed request only closes the dialog.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.parser.QrCodePayListParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class QrCodePayDetailQryHttpCallback implements ResultCallback {
    final QrCodePayDetailQryActivity activity;

    QrCodePayDetailQryHttpCallback(final QrCodePayDetailQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponse(json)) {
            // pageIndex is reset to 0 for every new query, and that value is passed on to the list
            // screen.
            activity.pageIndex = 0;
            final String skip = json.getString("Skip");
            JSONArray jsonArr = json.getJSONArray("List");
            if (jsonArr.size() > 0) {
                ArrayList tempList = new QrCodePayListParser().parseQrCodePayList(jsonArr);
                Intent intent = new Intent(activity, QrCodePayDetailListActivity.class);
                Bundle args = new Bundle();
                // The parsed list travels as a Serializable inside a nested Bundle under "bundle",
                // so the list screen must read it from that bundle and not from the intent's
                // top-level extras.
                args.putSerializable("transList", tempList);
                intent.putExtra("bundle", args);
                intent.putExtra("PageNum", activity.pageIndex);
                intent.putExtra("Skip", skip);
                intent.putExtra("beginDate", activity.beginDate);
                intent.putExtra("endDate", activity.endDate);
                intent.putExtra("PayType", activity.payType);
                // EaccNo is taken from the text the account view shows at the moment of launch.
                intent.putExtra("EaccNo", activity.accountText.getText().toString());
                // Request code 101 identifies this launch when the list screen returns a result.
                activity.startActivityForResult(intent, 101);
                ActivityTransitionUtils.applyTransition(activity, 0, 0);
            } else {
                DialogUtils.showNoticeDialog(activity, "暂无记录", null);
            }
        }
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }
}
