/*
 * Handles the pre-query reply for an assessment screen opened with flag "2". A failure only
 * dismisses the loading dialog. A reply that passes checkResponse and is non-empty is parsed into
 * activity.assessInfo and then branched on its risk flag. "Y" shows a notice whose confirm closes
 * the screen through RiskWarningCallback, "N" opens the questionnaire directly, and any other
 * value fills the name, level and date views.
 */
package cn.com.lordavio.ui.financial.riskassessment;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.RiskAssessInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 后台请求回调处理
 * 
 * 
 */
class PreQueryCallback implements ResultCallback {

	final Financial_RiskAssmentActivity activity;

	PreQueryCallback(Financial_RiskAssmentActivity activity) {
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
		// An empty JSON object leaves assessInfo and the views untouched.
		if (jsonObject.size() > 0) {
			RiskAssessInfoParser parser = new RiskAssessInfoParser();
			activity.assessInfo = parser.parseRiskAssessInfo(jsonObject);
			String riskFlag=activity.assessInfo.getRiskFlag();
			if(riskFlag.equals("Y")){
				DialogUtils.showOneButtonDialog(activity, "返回", "温馨提示", "十分抱歉,按监管规定,首次购买银行理财需至柜面签约,您需持示例金融借记卡到我行网点柜面进行签约!", new RiskWarningCallback(PreQueryCallback.this));
			}else if(riskFlag.equals("N")){
				Intent intent = new Intent(activity, Financial_RiskQuestion_Activity.class);
				Bundle b=new Bundle();
				b.putSerializable("RiskAssessInfo", activity.assessInfo);
				intent.putExtras(b);
				activity.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(activity, 0, 0);
				// The assessment screen finishes right after launching the questionnaire, so it
				// will not receive the questionnaire's result code.
				activity.finish();
			}else{
				activity.nameText.setText(activity.assessInfo.getUserName());
				activity.levelText.setText(FormatUtils.getFundTypeText(activity.assessInfo.getRiskLevel()));
				activity.dateText.setText(StringFormatUtils2.insertDateDashes(activity.assessInfo.getAssessDate()));
			}
		}
	}
	
}
