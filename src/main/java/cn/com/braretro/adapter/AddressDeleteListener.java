/*
 * Handles a row's delete button by opening a two-button confirmation dialog. Its confirm path,
 * AddressDeleteCallback, carries out the deletion for the captured position.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.util.DialogUtils;

class AddressDeleteListener implements android.view.View.OnClickListener
{
	final DeliverAddressAdapter adapter;
	private final int position;

	AddressDeleteListener( DeliverAddressAdapter adapter, int position )
	{
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick( View view )
	{
		DialogUtils.showTwoButtonDialogFull( adapter.activity, "删除", "取消", "提示", "是否删除收货地址", new AddressDeleteCallback(
		    this, position ) );
	}
}
