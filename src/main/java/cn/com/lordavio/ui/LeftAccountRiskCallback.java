/*
 * Handles the risk-assessment reply for LeftAccountFragment, and both outcomes first dismiss the
 * progress dialog. On success, the activity checks the JSON, it is parsed into the fragment's
 * riskInfo, and its risk flag selects one of three paths: a one-button notice, the risk question
 * screen, or the assessment screen. Both screens receive riskInfo as a serializable entry in a
 * bundle. They are started for result with request code 101 through the fragment, so the result is
 * delivered back to LeftAccountFragment.
 */
package cn.com.lordavio.ui;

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

class LeftAccountRiskCallback implements ResultCallback {

	final LeftAccountFragment fragment;

	LeftAccountRiskCallback(LeftAccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Object response) {
		this.fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		this.fragment.activity.dismissDialog();
		JSONObject riskObj = JSON.parseObject(response.toString());
		// An empty JSON object is skipped even when checkResponse accepts it, so nothing is shown
		// and nothing is parsed.
		if (this.fragment.activity.checkResponse(riskObj)
				&& riskObj.size() > 0) {
			RiskAssessInfoParser infoParser = new RiskAssessInfoParser();
			this.fragment.riskInfo = infoParser.parseRiskAssessInfo(riskObj);
			String flag = this.fragment.riskInfo.getRiskFlag();
			// getRiskFlag() must not return null, because equals is called on it. Flag "Y" only
			// shows the notice that a first purchase needs signing at a branch counter, and it
			// does not navigate anywhere.
			if (flag.equals("Y")) {
				DialogUtils
						.showOneButtonDialog(
								this.fragment.activity,
								"返回",
								"温馨提示",
								"十分抱歉,按监管规定,首次购买银行理财需至柜面签约,"
										+ "您需持示例金融借记卡到我行网点柜面进行签约!",
								null);
			} else if (flag.equals("N")) {
				// Flag "N" opens the risk question screen, passing the parsed info.
				Intent intent = new Intent(this.fragment.activity,
						Financial_RiskQuestion_Activity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("RiskAssessInfo",
						this.fragment.riskInfo);
				intent.putExtra("bundle", bundle);
				this.fragment.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(
						this.fragment.activity, 0, 0);
			} else {
				// Any other flag value opens the assessment screen, with an extra "flag" of "1"
				// that the question path does not send.
				Intent intent = new Intent(this.fragment.activity,
						Financial_RiskAssmentActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("RiskAssessInfo",
						this.fragment.riskInfo);
				intent.putExtra("bundle", bundle);
				intent.putExtra("flag", "1");
				this.fragment.startActivityForResult(intent, 101);
				ActivityTransitionUtils.applyTransition(
						this.fragment.activity, 0, 0);
			}
		}
	}
}
