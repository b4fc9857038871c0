/*
 * Handles the province-list reply. An accepted reply's "MBList" array is parsed into ProvinceInfo
 * items, which are stored as provinceList and set as the province spinner's adapter; selecting a
 * province then starts the province, city and bank chain.
 */
package cn.com.lordavio.ui.funds;

import android.widget.ArrayAdapter;

import cn.com.braretro.entity.ProvinceInfo;
import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.lordavio.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ProvinceListCallback implements ResultCallback {

	final FundsTransOut_EnterActivity activity;

	ProvinceListCallback(FundsTransOut_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		// Success does not close the dialog, unlike the city and bank callbacks, and loadProvinces
		// opens none; onFailure still calls dismissDialog.
		JSONObject jsonObj = JSON.parseObject(result.toString());
		if (activity.activity.checkResponse(jsonObj)) {
			JSONArray jsonProvinceArray = jsonObj.getJSONArray("MBList");
			activity.provinceList = new BasicInfoConverter().parseProvinceList(jsonProvinceArray);
			
			ArrayAdapter adapter =
				new ArrayAdapter<ProvinceInfo>(activity, R.layout.account_spinner_item, 
						activity.provinceList);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			activity.provinceSpinner.setAdapter(adapter);
		}
	}

}
