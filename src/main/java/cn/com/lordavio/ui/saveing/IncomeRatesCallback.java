/*
 * Loads the deposit rates for the calculator: after the dialog closes, a passing response supplies
 * six rate strings keyed by term in months, which are kept on the activity and turned into spinner
 * labels of term plus percent. The spinner gets a new adapter over rateList, so its positions
 * follow the add order below.
 */
package cn.com.lordavio.ui.saveing;

import android.widget.ArrayAdapter;

import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class IncomeRatesCallback implements ResultCallback {
	final SaveIncome_CalculateActivity activity;
	IncomeRatesCallback(SaveIncome_CalculateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object exception) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		activity.activity.dismissDialog();

		JSONObject jsonObject = JSON.parseObject(response.toString());

		if (activity.activity.checkResponse(jsonObject)) {
			activity.threeMonthRate = jsonObject.getString("MonthsFor3");
			activity.sixMonthRate = jsonObject.getString("MonthsFor6");
			activity.oneYearRate = jsonObject.getString("MonthsFor12");
			activity.twoYearRate = jsonObject.getString("MonthsFor24");
			activity.threeYearRate = jsonObject.getString("MonthsFor36");
			activity.fiveYearRate = jsonObject.getString("MonthsFor60");

			// Labels are appended to rateList as it stands; this order, three months to five
			// years, is what the term listeners rely on when mapping positions to factors.
			activity.rateList.add("3个月" + activity.threeMonthRate + "%");
			activity.rateList.add("6个月" + activity.sixMonthRate + "%");
			activity.rateList.add("1年" + activity.oneYearRate + "%");
			activity.rateList.add("2年" + activity.twoYearRate + "%");
			activity.rateList.add("3年" + activity.threeYearRate + "%");
			activity.rateList.add("5年" + activity.fiveYearRate + "%");

			ArrayAdapter<String> rateAdapter = new ArrayAdapter<String>(
					activity,R.layout.item_text, activity.rateList);
			rateAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.rateSpinner.setAdapter(rateAdapter);

		}
	}

}
