/*
 * Handles the reply to the personal-info request of LoanSignPerInfoActivity. The relation screen
 * opens only when the reply passes checkResponse and the form still passes validateInput. The
 * progress dialog is dismissed afterwards, both on success and on failure.
 */
package cn.com.lordavio.ui.loan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class LoanSignInfoResponseHandler extends AsyncHttpResponseHandler {

    final LoanSignPerInfoActivity activity;

    LoanSignInfoResponseHandler(LoanSignPerInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        JSONObject object = JSON.parseObject(content);
        if (activity.activity.checkResponse(object)) {
            if (activity.validateInput()) {
                activity.openRelationActivity();
            }
        }
        activity.activity.dismissDialog();
        // The parent handler runs last, after the dialog is gone.
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.activity.dismissDialog();
        super.onFailure(error, content);
    }
}
