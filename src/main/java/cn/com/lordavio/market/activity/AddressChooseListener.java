/*
 * Turns a tap on an address row into the screen's answer. The tapped entry is kept on the
 * activity, wrapped in a Bundle under "Choose_addr" and returned with result code 1003 before the
 * screen closes.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.DeliverAddressInfo;

class AddressChooseListener implements AdapterView.OnItemClickListener
{
	DeliveryAddressActivity activity;
	AddressChooseListener(DeliveryAddressActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView< ? > parent, View view, int position,
			long id)
	{
		// position indexes displayList directly, so the adapter must show this same list in the
		// same order.
		activity.chosenAddress = (DeliverAddressInfo) activity.displayList
				.get(position);
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("Choose_addr", activity.chosenAddress);
		intent.putExtra("Bundle", mBundle);
		activity.setResult(1003, intent);
		activity.finish();
	}
}
