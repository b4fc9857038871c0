/*
 * Fills the city spinner of LoanSignPerInfoActivity from a server reply. The reply's "list" array
 * is converted into cityList, which is stored on the activity and shown through an ArrayAdapter. A
 * reply rejected by checkResponse leaves the spinner unchanged.
 */
package cn.com.lordavio.ui.loan;

import android.widget.ArrayAdapter;

import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.lordavio.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class LoanSpinnerSecondCallback implements ResultCallback {

    final LoanSignPerInfoActivity activity;

    LoanSpinnerSecondCallback(LoanSignPerInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Object obj) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        // The dialog closes before parsing, so it goes away even when the reply is rejected.
        this.activity.activity.dismissDialog();
        JSONObject object = JSON.parseObject(obj.toString());
        if(this.activity.activity.checkResponse(object)) {
            JSONArray array = object.getJSONArray("list");
            this.activity.cityList = new BasicInfoConverter().parseCityList(array);
            // The adapter wraps this same list object, so spinner positions match indexes in
            // activity.cityList.
            ArrayAdapter adapter = new ArrayAdapter(this.activity,R.layout.spinner_text,this.activity.cityList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.spinnerCity.setAdapter(adapter);
        }
    }
}
