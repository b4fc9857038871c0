/*
 * Consumes every group tap on the recycle list by returning true, so the ExpandableListView never
 * toggles a group when it is tapped.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;

class RecycleGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final OrderRecycleActivity activity;
	RecycleGroupClickListener(OrderRecycleActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		return true;
	}

}
