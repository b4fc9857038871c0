/*
 * Handles the risk-assessment pre-query from the finance menu and routes the user by the returned
 * risk flag. The dialog closes on either outcome. An accepted, non-empty reply is parsed into the
 * menu activity's riskAssessInfo. Flag "Y" shows a one-button notice, "N" opens the questionnaire,
 * and any other value opens the assessment screen with extra "flag" set to "1".
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.RiskAssessInfoParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.financial.riskassessment.Financial_RiskAssmentActivity;
import cn.com.lordavio.ui.financial.riskassessment.Financial_RiskQuestion_Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class RiskAssessCheckCallback implements ResultCallback {
	final FinanclalMenuListActivity activity;

	RiskAssessCheckCallback(FinanclalMenuListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object data) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object data) {
		// Dismissed first, so the dialog closes even when checkResponse rejects the reply.
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(data.toString());
		if (activity.activity.checkResponse(json)) {
			// An empty JSON object passes through with no dialog and no navigation.
			if (json.size() > 0) {
				RiskAssessInfoParser parser = new RiskAssessInfoParser();
				activity.riskAssessInfo = parser.parseRiskAssessInfo(json);
				String flag = activity.riskAssessInfo.getRiskFlag();
				if (flag.equals("Y")) {
					DialogUtils
							.showOneButtonDialog(
									activity,
									"返回",
									"温馨提示",
									"1、按监管规定，首次购买银行理财需至柜面签约，请您持示例金融借记卡至我行网点柜面进行签约。\n2、天空优选系列产品无须进行示例金融风险评估，请直接前往产品页购买。",
									null);
				} else if (flag.equals("N")) {
					Intent intent = new Intent(activity,
							Financial_RiskQuestion_Activity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("RiskAssessInfo",
							activity.riskAssessInfo);
					intent.putExtra("bundle", bundle);
					// Both screen branches pass the assessment in a "bundle" extra and use
					// REORDER_TO_FRONT, so an existing instance of the target activity in the task
					// is brought forward instead of stacked again.
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					activity.startActivityForResult(intent, 101);
					ActivityTransitionUtils.applyTransition(activity, 0, 0);
					// Only the questionnaire path finishes the menu, so backing out of the
					// questionnaire does not return here. The assessment path keeps the menu on
					// the stack.
					activity.finish();
				} else {
					Intent intent = new Intent(activity,
							Financial_RiskAssmentActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("RiskAssessInfo",
							activity.riskAssessInfo);
					intent.putExtra("bundle", bundle);
					intent.putExtra("flag", "1");
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					activity.startActivityForResult(intent, 101);
					ActivityTransitionUtils.applyTransition(activity, 0, 0);
				}
			}
		}
	}

}
