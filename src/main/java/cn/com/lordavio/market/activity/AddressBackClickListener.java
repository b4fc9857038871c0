package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The back button returns chosenAddress like the back key: under "Choose_addr" with result code
 * 1003.
 */
class AddressBackClickListener implements View.OnClickListener
{
	final DeliveryAddressActivity activity;
	AddressBackClickListener(DeliveryAddressActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("Choose_addr", activity.chosenAddress);
		intent.putExtra("Bundle", mBundle);
		activity.setResult(1003, intent);
		activity.finish();
	}
}
