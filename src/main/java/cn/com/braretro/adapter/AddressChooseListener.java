/*
 * Hands one row's address back to the screen that opened the address list once that row's checkbox
 * changes. The address goes into a Bundle under Choose_addr, the Bundle goes into an Intent under
 * Bundle, and the activity finishes with result code 1003.
 */
package cn.com.braretro.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.lordavio.ui.base.BaseActivity;

class AddressChooseListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final DeliverAddressAdapter adapter;
	private final DeliverAddressInfo address;

	AddressChooseListener( DeliverAddressAdapter adapter, DeliverAddressInfo address )
	{
		super();
		this.adapter = adapter;
		this.address = address;
	}

	/**
	 * Runs the same way for checking and unchecking. The adapter's context must be a BaseActivity,
	 * or the casts below throw.
	 */
	public void onCheckedChanged( CompoundButton compoundbutton, boolean flag )
	{
		Intent i = new Intent();
        Bundle b = new Bundle();
        b.putSerializable( "Choose_addr", address );
        i.putExtra( "Bundle", b );
        ((BaseActivity)adapter.context).setResult( 1003, i );
        ((BaseActivity)adapter.context).finish();
	}
}
