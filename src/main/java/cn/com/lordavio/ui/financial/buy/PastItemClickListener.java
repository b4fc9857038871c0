/*
 * On a row tap, stores the product at that position in the fragment's selectedInfo. It then posts
 * the product's code, day, save flag, risk level and type to the detail query. PastDetailCallback
 * later reads selectedInfo and passes the row on together with the detail it receives.
 */
package cn.com.lordavio.ui.financial.buy;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.FinancialInfo;

import java.util.HashMap;

class PastItemClickListener implements AdapterView.OnItemClickListener {
	final FinancliaPastFragment fragment;

	PastItemClickListener(FinancliaPastFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		fragment.selectedInfo = (FinancialInfo) fragment.items.get(position);
		fragment.activity.showDialog();
		String url = "https://server.example/portal/FinancialDetailInfoQry.do";
		HashMap data = new HashMap();
		data.put("PrdCode", fragment.selectedInfo.getPrdCode());
		data.put("PrdDay", fragment.selectedInfo.getPrdDay());
		data.put("IsSave", fragment.selectedInfo.getIsSave());
		data.put("RiskLevel", fragment.selectedInfo.getRiskLevel());
		data.put("PrdType", fragment.selectedInfo.getPrdType());
		fragment.activity.requestPost(url, data,
				new PastDetailCallback(this));
	}
}
