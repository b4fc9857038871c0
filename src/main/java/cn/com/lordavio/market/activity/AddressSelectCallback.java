/*
 * Handles the deliver-address response. When the "List" array is non-empty, it parses it into the
 * activity's cityList and hands that list back to the caller under "changedAddr" inside a "Bundle"
 * extra. It then sets result code 1011 and finishes the activity.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AddressSelectCallback implements ResultCallback {
	final DeliveryAddressAlterActivity activity;
	
	AddressSelectCallback(DeliveryAddressAlterActivity activity){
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
	    	JSONArray arraylist;
	    	arraylist = jsonObj.getJSONArray("List");
	    	// An empty array or a failed checkResponse keeps the activity open with no result set.
	    	if(arraylist.size()>0){
	    		OrderJsonParser parser=new OrderJsonParser();
	    		activity.cityList=parser.parseDeliverAddresses(arraylist);
	    		Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putSerializable("changedAddr", activity.cityList);
				intent.putExtra("Bundle", bundle);
				activity.setResult(1011, intent);
				activity.finish();
	    	}
	    }
	}

}
