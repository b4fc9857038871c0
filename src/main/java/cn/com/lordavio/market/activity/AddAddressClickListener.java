/*
 * Opens the add-address screen for a result under request code 1012, so the reply can be told
 * apart when it returns to DeliveryAddressActivity.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener
{
	final DeliveryAddressActivity activity;
	AddAddressClickListener(DeliveryAddressActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, DeliverAddressAddActivity.class);
		activity.startActivityForResult(intent, 1012);
	}
}
