/*
 * Handles the province-list response for the address edit screen. After the progress dialog closes
 * and checkResponse passes, it parses the "list" array into the activity's provinceList.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.parser.RegionParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AddressListCallback2 implements ResultCallback {

	final DeliveryAddressAlterActivity activity;
	
	AddressListCallback2(DeliveryAddressAlterActivity activity){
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
	    	JSONArray arr;
	    	arr = jsonObj.getJSONArray("list");
	    	// isDefault records whether any provinces came back; a failed check leaves both fields
	    	// unchanged.
	    	if(arr.size()>0){
	    		RegionParser parser=new RegionParser();
	    		activity.provinceList=parser.parseProvinces(arr);
	    		activity.isDefault=true;
	    	}else{
	    		activity.isDefault=false;
	    	}
	    }
	}

}
