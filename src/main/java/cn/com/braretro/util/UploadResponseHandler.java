/*
 * Handles the upload POST response. On success it parses the body as JSON, and if the activity's
 * checkResponse accepts it, shows a one-button success notice whose confirm reaches the caller's
 * callback. On both success and failure it closes the progress dialog that HttpRequests opened.
 */
package cn.com.braretro.util;

import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class UploadResponseHandler extends AsyncHttpResponseHandler {

	private final BaseActivity activity;
	private final DialogActionCallback callback;

	UploadResponseHandler(BaseActivity act, DialogActionCallback callbackEntity) {
		activity = act;
		callback = callbackEntity;
	}

	@Override
	public void onSuccess(int statusCode, String content) {

		JSONObject json = JSON.parseObject(content);

		if(activity.checkResponse(json)) {

			DialogUtils.showOneButtonDialog(activity, "确定", "温馨提示", "图片上传成功！", new UploadConfirmListener(this, callback));
		}

		activity.dismissDialog();

		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.dismissDialog();
		super.onFailure(error, content);
	}
}
