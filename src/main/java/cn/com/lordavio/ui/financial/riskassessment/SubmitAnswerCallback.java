/*
 * Handles the reply to the submitted answers. Both paths dismiss the loading dialog, and an
 * accepted reply is parsed into activity.assessInfo and shown in Financial_RiskQuestion_Result.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.RiskAssessInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 
 * 提交问卷调查结果后后台请求回调处理
 * 
 * 
 */
class SubmitAnswerCallback implements ResultCallback {

	final Financial_RiskQuestion_Activity activity;

	SubmitAnswerCallback(Financial_RiskQuestion_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object notice) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(result.toString());
		if (!activity.activity.checkResponse(jsonObject))
			return;

		RiskAssessInfoParser parser = new RiskAssessInfoParser();
		activity.assessInfo = parser.parseRiskAssessInfo(jsonObject);

		Intent intent = new Intent(activity.questionActivity,
				Financial_RiskQuestion_Result.class);
		Bundle b = new Bundle();
		b.putSerializable("RiskAssessInfo", activity.assessInfo);
		// Nested under "bundle" because the result screen reads it with getBundleExtra.
		intent.putExtra("bundle", b);
		// Started from the questionnaire with code 101, so its onActivityResult receives the 100
		// the result screen sets when closing.
		activity.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity.questionActivity, 0, 0);
	}
}
