/*
 * Handles the server reply to the edit-address request started by editAddress. It rebuilds the
 * chosen address from the reply's top-level fields and stores it on the adapter as
 * selectedAddress. It then opens DeliveryAddressAlterActivity with that address for request code
 * 1011. The progress dialog is dismissed first on both failure and success.
 */
package cn.com.braretro.adapter;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.lordavio.market.activity.DeliveryAddressAlterActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class AddressDetailCallback implements ResultCallback
{
	final DeliverAddressAdapter adapter;

	AddressDetailCallback( DeliverAddressAdapter adapter )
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

		// The reply is parsed from its string form. If checkResponse rejects it, handling stops
		// here and no screen opens.
		JSONObject json = JSON.parseObject( obj.toString() );
		if ( !adapter.activity.checkResponse( json ) )
			return;

		// A fresh object is built each time, so the alter screen never sees fields left from an
		// earlier edit; a missing key leaves its field null.
		adapter.selectedAddress = new DeliverAddressInfo();
		adapter.selectedAddress.setAddrSeq( json.getString( "AddrSeq" ) );
		adapter.selectedAddress.setCity( json.getString( "City" ) );
		adapter.selectedAddress.setConsignee( json.getString( "Consignee" ) );
		adapter.selectedAddress.setDetailAddr( json.getString( "DetailAddr" ) );
		adapter.selectedAddress.setDist( json.getString( "Dist" ) );
		adapter.selectedAddress.setIsDefault( json.getString( "IsDefault" ) );
		adapter.selectedAddress.setMobile( json.getString( "Mobile" ) );
		adapter.selectedAddress.setPostCode( json.getString( "PostCode" ) );
		adapter.selectedAddress.setProv( json.getString( "Prov" ) );
		adapter.selectedAddress.setMemberSeq( json.getString( "MemberSeq" ) );

		Intent it = new Intent( adapter.context, DeliveryAddressAlterActivity.class );
		Bundle b = new Bundle();
		b.putSerializable( "add_info", adapter.selectedAddress );
		it.putExtra( "Add_Bundle", b );

		adapter.activity.startActivityForResult( it, 1011 );
	}
}
