/*
 * Handles the server reply for the relation step of LoanSignRelationActivity. A reply that passes
 * checkResponse is parsed into the loan detail. That detail, plus the province, city and school
 * names from the activity's incoming "bundle" extra, is added to signBundle.
 * LoanSignBackAcNoActivity is then opened with request code 101. The progress dialog is closed on
 * success and on failure.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;

import cn.com.braretro.parser.LoanParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class LoanRelationCallback implements ResultCallback {

    final LoanSignRelationActivity activity;

    LoanRelationCallback(LoanSignRelationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Object obj) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.activity.dismissDialog();
        // obj.toString() must be JSON text; fastjson's parseObject throws on malformed input, and
        // the dialog is already dismissed by then.
        JSONObject object = JSON.parseObject(obj.toString());
        if(this.activity.activity.checkResponse(object)){
            this.activity.loanInfo = new LoanParser().parseLoanDetail(object);
            Intent intent = new Intent(this.activity, LoanSignBackAcNoActivity.class);
            this.activity.signBundle.putSerializable("loanInfo", this.activity.loanInfo);
            // The three names are passed on unchanged from the bundle this activity was started
            // with, so the next screen receives the same selection.
            this.activity.signBundle.putString("ProvinceName",activity.getIntent().getBundleExtra("bundle").getString("ProvinceName"));
            this.activity.signBundle.putString("CityName",activity.getIntent().getBundleExtra("bundle").getString("CityName"));
            this.activity.signBundle.putString("SchoolName", this.activity.getIntent().getBundleExtra("bundle").getString("SchoolName"));
            intent.putExtra("bundle", this.activity.signBundle);
            this.activity.startActivityForResult(intent,101);
            ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
        }
    }
}
