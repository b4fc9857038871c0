/*
 * Passes a tap on a shop name to the adapter's GroupClickListener with the bound group position.
 * It has no null check, so a GroupClickListener must be set before any header is tapped.
 */
package cn.com.braretro.adapter;

import android.view.View;

class GroupHeaderClickListener implements View.OnClickListener {
    final OrderExpandableAdapter adapter;
    private final int groupPosition;

    GroupHeaderClickListener(OrderExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.groupClickListener.onGroupClick(groupPosition);
    }
}
