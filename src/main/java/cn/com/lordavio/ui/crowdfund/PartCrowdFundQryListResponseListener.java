/*
 * Handles the participation list query: an accepted response first stores MinBuyAmt on the
 * activity. A non-empty List is then parsed into fundList and the details of its first entry are
 * queried, while an empty List shows a notice dialog.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.parser.CrowdFundConverter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 参与众筹的响应事件侦听器<br>
 * 
 * @see PartCrowdFund_QryActivity
 */
class PartCrowdFundQryListResponseListener implements com.melvitix.http.client.ResultCallback {

	final PartCrowdFund_QryActivity activity;

	PartCrowdFundQryListResponseListener(PartCrowdFund_QryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object t) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		this.activity.activity.dismissDialog();
		
		JSONObject jResp = JSON.parseObject(obj.toString());

		if (this.activity.activity.checkResponse(jResp)) {
			
			// 单笔最小投资金额
			this.activity.minBuyAmt = jResp.getString("MinBuyAmt");
			
			// MinBuyAmt is stored before the list is examined, so it is kept even when the list
			// turns out empty.
			JSONArray arr = jResp.getJSONArray("List");
			if (arr.size() > 0) {
				
				this.activity.fundList = new CrowdFundConverter().parseCrowdFundInfoList(arr);
				
				// Only the first entry is used: with three results, fundList holds all three but
				// queryDetail receives the one at index 0.
				CrowdFundInfo info = (CrowdFundInfo) this.activity.fundList.get(0);
				
				this.activity.queryDetail(info);
				
				ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
			} else {
				// The notice text is a fixed literal, shown with a null listener argument.
				String info = "\u60a8\u8f93\u5165\u7684\u4f17\u7b79\u7801\u4e0d\u5b58\u5728\u6216\u8be5\u7b14\u4f17\u7b79\u5df2\u5b8c\u6210";
				
				DialogUtils.showNoticeDialog(this.activity, info, null);
			}
		}
	}
}
