/*
 * Handles the district list for a chosen city. After the progress dialog closes and checkResponse
 * passes, a non-empty "list" array is parsed into distList, and DeliverAddressDistActivity is
 * opened with request code 1013.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.RegionParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class DistrictListCallback implements ResultCallback {

	final DeliveryAddressCityActivity activity;
	
	DistrictListCallback(DeliveryAddressCityActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object obj) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		activity.activity.dismissDialog();
		JSONObject jsonObj;
		jsonObj = JSON.parseObject(obj.toString());
		if(activity.activity.checkResponse(jsonObj)){
			JSONArray jsonArr;
			jsonArr=jsonObj.getJSONArray("list");
			if(jsonArr.size()>0){
				RegionParser parser=new RegionParser();
				activity.distList=parser.parseDistricts(jsonArr);
				Intent intent=new Intent(activity,DeliverAddressDistActivity.class);
				// The next screen gets the districts plus provinceName and selectedCity, which
				// CityItemClickListener sets before loading; an empty array opens nothing.
				Bundle bundle=new Bundle();
				bundle.putSerializable("distList", activity.distList);
				bundle.putString("provinceName",activity.provinceName);
				bundle.putString("cityName", activity.selectedCity);
				intent.putExtra("Bundle", bundle);
				activity.startActivityForResult(intent, 1013);
			}
		}
	}

}
