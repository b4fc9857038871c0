/*
 * Handles the reply to the delete-address request; the reply carries the remaining address list. A
 * non-empty List replaces the adapter's rows with freshly parsed addresses, and the adapter is
 * then told to redraw.
 */
package cn.com.braretro.adapter;

import cn.com.braretro.parser.OrderJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AddressListCallback implements ResultCallback
{
	final DeliverAddressAdapter adapter;

	AddressListCallback( DeliverAddressAdapter adapter )
	{
		super();
		this.adapter = adapter;
	}

	public void onFailure( Object obj )
	{
		adapter.activity.dismissDialog();
	}

	public void onSuccess( Object obj )
	{
		adapter.activity.dismissDialog();
		JSONObject json = JSON.parseObject( obj.toString() );
		if ( adapter.activity.checkResponse( json ) )
		{
			JSONArray array = json.getJSONArray( "List" );
			if ( array.size() > 0 )
			{
				OrderJsonParser parser = new OrderJsonParser();
				adapter.loadedAddresses = parser.parseDeliverAddresses( array );
				// Both fields now refer to the same list object, so a later clear also empties
				// loadedAddresses.
				adapter.addresses = adapter.loadedAddresses;
			}
			else if ( array.size() == 0 )
			{
				// An empty reply clears every local entry.
				adapter.addresses.clear();
			}
		}
		adapter.notifyDataSetChanged();
	}
}
