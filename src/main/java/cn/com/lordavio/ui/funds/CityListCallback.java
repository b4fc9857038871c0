/*
 * Handles the city-list reply that loadCities requests for a province code. The dialog closes
 * either way, and an accepted reply's "MBList" array is parsed into CityInfo items that replace
 * cityList and the city spinner's adapter.
 */
package cn.com.lordavio.ui.funds;

import android.widget.ArrayAdapter;

import cn.com.braretro.entity.CityInfo;
import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.lordavio.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class CityListCallback implements ResultCallback {
	
	final FundsTransOut_EnterActivity activity;

	CityListCallback(FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		activity.activity.dismissDialog();
		JSONObject jsonObj = JSON.parseObject(result.toString());
		if (activity.activity.checkResponse(jsonObj)) {
			JSONArray jsonCityArray = jsonObj.getJSONArray("MBList");
			activity.cityList = new BasicInfoConverter().parseCityList(jsonCityArray);
			
			ArrayAdapter adapter =
				new ArrayAdapter<CityInfo>(activity, R.layout.account_spinner_item, 
						activity.cityList);
			// Uses the platform's stock dropdown row, while the bank spinner uses its own layout.
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.citySpinner.setAdapter(adapter);
		}
	}

}
