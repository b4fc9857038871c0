/*
 * Handles a tap on a participation list row: the tapped CrowdFundInfo is recorded on the activity,
 * the dialog is shown, and a detail query is posted with that row's account number, crowdfund code
 * and initiator name. PartCrowdFundDetailResponseListener handles the reply.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.CrowdFundInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 参与众筹的ListView的项的点击事件监听器<br>
 * 可以在onItemClick()方法中查询『参与众筹产品详情』 <br>
 * 
 */
class PartCrowdFundListItemClickListener implements AdapterView.OnItemClickListener {

	final PartCrowdFund_QryListActivity activity;

	PartCrowdFundListItemClickListener(PartCrowdFund_QryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position indexes the activity's list directly, and the cast assumes the element is a
		// CrowdFundInfo.
		this.activity.info = (CrowdFundInfo) this.activity.list.get(position);
		
		this.activity.activity.showDialog();
		
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("AccountNo", this.activity.info.getAccountNo());
		map.put("CrowdFundCode", this.activity.info.getCrowdFundCode());
		map.put("InitiatorName", this.activity.info.getInitiatorName());

		this.activity.activity.requestPost("https://mobile.example/portal/JoinCrowdFundDetailInfoQry.do", map,
				new PartCrowdFundDetailResponseListener(this));
	}
}
