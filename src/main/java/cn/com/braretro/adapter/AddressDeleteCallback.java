/*
 * Confirm action of the delete-address dialog: confirming asks the adapter to delete the row's
 * address by its AddrSeq, and cancelling does nothing.
 */
package cn.com.braretro.adapter;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.util.DialogActionCallback;

class AddressDeleteCallback implements DialogActionCallback
{
	final AddressDeleteListener listener;
	private final int position;

	AddressDeleteCallback( AddressDeleteListener listener, int position )
	{
		super();
		this.listener = listener;
		this.position = position;
	}

	public void onCancel()
	{
	}

	public void onConfirm()
	{
		// The position is looked up in the adapter's current list when the user confirms, not when
		// the dialog opened.
		listener.adapter.deleteAddress( ((DeliverAddressInfo) listener.adapter.addresses.get( position )).getAddrSeq() );
	}
}
