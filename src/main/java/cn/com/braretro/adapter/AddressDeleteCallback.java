package cn.com.braretro.adapter;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.util.DialogActionCallback;

/**
 * Handles the delete-confirmation dialog. Cancel does nothing.
 */
class AddressDeleteCallback implements DialogActionCallback
{
	final AddressDeleteListener adapter;
	private final int position;

	AddressDeleteCallback( AddressDeleteListener addressdeletelistener, int i )
	{
		super();
		adapter = addressdeletelistener;
		position = i;
	}

	public void onCancel()
	{
	}

	public void onConfirm()
	{
		// Looks up the address at the stored position through the listener's adapter.
		adapter.adapter.deleteAddress( ((DeliverAddressInfo) adapter.adapter.addresses.get( position )).getAddrSeq() );
	}
}
