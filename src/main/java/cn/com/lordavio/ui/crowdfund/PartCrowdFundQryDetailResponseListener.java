/*
 * Handles a participation detail response for the query activity: an accepted response is parsed
 * into a CrowdFundInfo, given the activity's minBuyAmt, and passed under FundInfo to
 * PartCrowdFund_QryDetailActivity, which is started for a result.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.parser.CrowdFundConverter;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 参与众筹产品详情的响应事件侦听器<br>
 * 
 * @see PartCrowdFund_QryActivity
 */
class PartCrowdFundQryDetailResponseListener implements com.melvitix.http.client.ResultCallback {

	final PartCrowdFund_QryActivity activity;

	PartCrowdFundQryDetailResponseListener(PartCrowdFund_QryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object t) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		// The dialog is dismissed before the check, so it closes even when the response is
		// rejected.
		this.activity.activity.dismissDialog();
		JSONObject jResp = JSON.parseObject(obj.toString());
		
		if (this.activity.activity.checkResponse(jResp)) {
			
			Intent intent = new Intent(this.activity, PartCrowdFund_QryDetailActivity.class);
			
			CrowdFundInfo info = new CrowdFundConverter().parseCrowdFundDetail(jResp);
			// minBuyAmt is set on this activity by PartCrowdFundQryListResponseListener from the
			// list response's MinBuyAmt field.
			info.setMinBuyAmt(this.activity.minBuyAmt);
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("FundInfo", info);
			intent.putExtra("bundle", bundle);
			
			this.activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
		}
	}
}
