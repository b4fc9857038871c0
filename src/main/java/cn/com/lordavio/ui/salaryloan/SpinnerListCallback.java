/*
 * Fills the firm spinner of SalaryLoanConfrimActivity from a reply. The dialog is dismissed in
 * both outcomes. When checkResponse accepts the parsed JSON, BasicInfoConverter.parseDeptList
 * turns its "list" array into the entries of a new adapter for firmSpinner.
 */
package cn.com.lordavio.ui.salaryloan;

import android.widget.ArrayAdapter;

import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class SpinnerListCallback implements ResultCallback {
    final SalaryLoanConfrimActivity activity;

    SpinnerListCallback(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.activity.dismissDialog();

        JSONObject jsonObject = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            JSONArray memberList = jsonObject.getJSONArray("list");
            // An accepted reply whose list is empty leaves the spinner as it was and shows a
            // notice dialog instead.
            if (memberList.size() > 0) {
                BasicInfoConverter converter = new BasicInfoConverter();
                ArrayList firms = converter.parseDeptList(memberList);
                ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, firms);
                arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting a new adapter replaces any firm entries from an earlier reply.
                activity.firmSpinner.setAdapter(arrAdapter);
            } else {
                DialogUtils.showNoticeDialog(activity, "抱歉，我公司目前仅支持部分单位客户申请薪金贷产品，并逐步扩大申请范围。如有不便，请谅解！", null);
            }
        }


    }


}
