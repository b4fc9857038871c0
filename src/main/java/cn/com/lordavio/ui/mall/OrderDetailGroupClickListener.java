/*
 * Returning true from onGroupClick consumes every group tap on the order-detail list, so tapping a
 * group never collapses or expands it.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;

class OrderDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final OrderDetailAvtivity activity;
	OrderDetailGroupClickListener(OrderDetailAvtivity activity)
	{
		this.activity=activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

}
