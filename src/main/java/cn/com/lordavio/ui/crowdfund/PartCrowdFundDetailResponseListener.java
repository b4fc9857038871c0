/*
 * Handles the participation detail response requested by a list row click: after an accepted check
 * it parses a CrowdFundInfo, copies the list activity's minBuyAmt into it, and starts
 * PartCrowdFund_QryDetailActivity for a result.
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
 * @see PartCrowdFundListItemClickListener
 */
class PartCrowdFundDetailResponseListener implements com.melvitix.http.client.ResultCallback {

	/**
	 * Holds the click listener rather than the activity, so every activity access goes through
	 * clickListener.activity.
	 */
	final PartCrowdFundListItemClickListener clickListener;

	PartCrowdFundDetailResponseListener(PartCrowdFundListItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Object t) {
		this.clickListener.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		this.clickListener.activity.activity.dismissDialog();
		JSONObject jResp = JSON.parseObject(obj.toString());
		
		if (this.clickListener.activity.activity.checkResponse(jResp)) {
			
			Intent intent = new Intent(this.clickListener.activity, PartCrowdFund_QryDetailActivity.class);
			
			// minBuyAmt is taken from the list activity's field, not from this response.
			CrowdFundInfo info = new CrowdFundConverter().parseCrowdFundDetail(jResp);
			
			// 单笔最小投资金额
			info.setMinBuyAmt(this.clickListener.activity.minBuyAmt);
			
			Bundle bundle = new Bundle();
			// The info is stored under the FundInfo key inside the bundle extra.
			bundle.putSerializable("FundInfo", info);
			intent.putExtra("bundle", bundle);
			
			this.clickListener.activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(this.clickListener.activity, 0, 0);
		}
	}
}
