/*
 * Forwards a tap on a goods row's detail area to the adapter's ChildClickListener, with the group
 * and child positions fixed at bind time. The listener is read at tap time, and a null one makes
 * the tap do nothing.
 */
package cn.com.braretro.adapter;

import android.view.View;

class ChildRowClickListener implements View.OnClickListener {
    final OrderExpandableAdapter adapter;
    private final int groupPosition;
    private final int childPosition;

    ChildRowClickListener(OrderExpandableAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        if (adapter.childClickListener != null) {
            adapter.childClickListener.OnChildClick(groupPosition, childPosition);
        }
    }
}
