/*
 * Handles the fund-holdings reply for MyAccountFragment. Both outcomes dismiss the dialog first;
 * then, for a response passing checkResponse, a Total of "0" shows the two-button no-holdings
 * dialog wired to FundProductDialogListener. Any other Total parses "List" with FundParser and
 * forwards the funds plus the summary fields to MyFundListActivity in one Bundle.
 */
package cn.com.lordavio.ui;

import android.os.Bundle;

import cn.com.braretro.parser.FundParser;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.baobaofund.MyFundListActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class FundQueryCallback implements ResultCallback{
	final MyAccountFragment fragment;
	FundQueryCallback(MyAccountFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(Object result) {
		fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		fragment.activity.dismissDialog();
		JSONObject jb= JSON.parseObject(result.toString());
		if (fragment.activity.checkResponse(jb)){
			// Compared as text, so a Total of "00", "0.0" or a missing Total goes down the
			// holdings path.
			if("0".equals(jb.getString("Total"))){	
				DialogUtils.showTwoButtonDialogFull(fragment.activity,
						"我知道了", "立即购买", "温馨提示", "您目前暂未持有基金产品",
						new FundProductDialogListener(this));
			}else{
				FundParser fundParser = new FundParser();
				ArrayList myFundList = fundParser
						.parseFunds(jb.getJSONArray("List"));
				Bundle bundle = new Bundle();
				// Summary fields pass through unformatted; a missing key puts null in the bundle.
				bundle.putString("ProdCodes", jb.getString("ProdCodes"));
				bundle.putString("TaNos", jb.getString("TaNos"));
				bundle.putString("SumFundvol", jb.getString("SumFundvol"));
				bundle.putString("SumIncome", jb.getString("SumIncome"));
				bundle.putString("SumIncomeAmount", jb
						.getString("SumIncomeAmount"));
				bundle.putSerializable("myFundList", myFundList);
				fragment.startForwardIntent(MyFundListActivity.class, bundle);
			}
		}
	}
}
