/*
 * Handles the reply to the address list request. The loading dialog is closed on both success and
 * failure. When checkResponse accepts the reply and its "List" array has entries, the addresses
 * are parsed into displayList and shown through a new adapter set on addressListView.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.adapter.DeliverAddressAdapter;
import cn.com.braretro.parser.OrderJsonParser;

class AddressListCallback implements com.melvitix.http.client.ResultCallback
{
	final DeliveryAddressActivity activity;
	
	AddressListCallback(DeliveryAddressActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Object response)
	{
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response)
	{
		activity.activity.dismissDialog();
		JSONObject responseJson = JSON.parseObject(response.toString());
		boolean responseFlag = activity.activity.checkResponse(responseJson);
		if (responseFlag 
				== true)
		{
			JSONArray array = responseJson.getJSONArray("List");
			// An empty array leaves displayList, the adapter and the list view as they were.
			if (array.size() > 0)
			{
				activity.displayList = new OrderJsonParser()
						.parseDeliverAddresses(array);
				activity.addressAdapter = new DeliverAddressAdapter(activity,
						activity.displayList, activity);
				activity.addressListView.setAdapter(activity.addressAdapter);
			}
		}
	}
}
