/*
 * Handles the reply to the upload request of LoanSignUploadStuActivity. When checkResponse accepts
 * the reply, it opens LoanSignResultActivity with request code 101, applies the transition and
 * shows an upload-success toast. The progress dialog is dismissed afterwards on success and on
 * failure, and only then does the superclass handler run.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class LoanUploadResponseHandler extends AsyncHttpResponseHandler{

    final LoanSignUploadStuActivity activity;

    LoanUploadResponseHandler(LoanSignUploadStuActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        JSONObject object = JSON.parseObject(content);
        if(activity.activity.checkResponse(object)){
            // A rejected reply starts no screen and shows no toast from this handler.
            Intent intent = new Intent(activity, LoanSignResultActivity.class);
            activity.startActivityForResult(intent,101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
            ToastUtils.showToast(activity, "上传成功", Toast.LENGTH_SHORT);
        }
        activity.activity.dismissDialog();
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.activity.dismissDialog();
        super.onFailure(error, content);
    }
}
