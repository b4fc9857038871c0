/*
 * Edit button handler for one address row. On click it reads that row's AddrSeq from the adapter's
 * current list and passes it to editAddress, which fetches the full address before the alter
 * screen opens.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.entity.DeliverAddressInfo;

class AddressEditListener
    implements android.view.View.OnClickListener
{

    AddressEditListener(DeliverAddressAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        String addressId = ((DeliverAddressInfo)adapter.addresses.get(position)).getAddrSeq();
        adapter.editAddress(addressId);
    }

	final DeliverAddressAdapter adapter;
    private final int position;

}
