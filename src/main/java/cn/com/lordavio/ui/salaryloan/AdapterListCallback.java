/*
 * Handles the reply to a request made by SalaryLoanConfrimActivity. The dialog is dismissed in
 * both outcomes. On success the text is parsed as JSON, and only when checkResponse accepts it is
 * its "list" array turned into province entries by BasicInfoConverter.parseProvinceList and shown
 * in provinceSpinner.
 */
package cn.com.lordavio.ui.salaryloan;

import android.widget.ArrayAdapter;

import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class AdapterListCallback implements ResultCallback {
    final SalaryLoanConfrimActivity activity;

    AdapterListCallback(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        // The dialog is dismissed before parsing, so it is already closed if parsing or
        // checkResponse throws.
        activity.activity.dismissDialog();

        JSONObject jsonObject = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(jsonObject)) {
            JSONArray memberList = jsonObject.getJSONArray("list");
            ArrayAdapter<String> arrAdapter;
            BasicInfoConverter converter = new BasicInfoConverter();
            ArrayList provinces = converter.parseProvinceList(memberList);
            // Each accepted reply builds a new adapter that replaces the spinner's old one, so
            // earlier entries are dropped, not appended.
            arrAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, provinces);
            arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.provinceSpinner.setAdapter(arrAdapter);

        }


    }


}
