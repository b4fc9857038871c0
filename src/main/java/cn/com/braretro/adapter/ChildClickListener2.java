/*
 * Click handler bound to one child row of the shop cart. It forwards the row's group and child
 * positions to the adapter's priceListener, and the click is ignored when no listener is set.
 */
package cn.com.braretro.adapter;

import android.view.View;

class ChildClickListener2 implements View.OnClickListener
{
	private final int groupPosition;
	private final int childPosition;
	final ShopCartAdapter adapter;

	ChildClickListener2( ShopCartAdapter adapter, int groupPosition, int childPosition )
	{
		super();
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	public void onClick( View view )
	{
		if ( adapter.priceListener != null )
			adapter.priceListener.OnChildClick( groupPosition, childPosition );
	}
}
