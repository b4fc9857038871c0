/*
 * Forwards a tap on a shop's express row to the adapter's PostChangeListener, if one is set at tap
 * time. It passes the bound positions and the shop entry read from the adapter's shops list at
 * that moment, so that list must still hold the group position.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.entity.OrderShopInfo;

class PostChangeClickListener implements View.OnClickListener {
    final OrderExpandableAdapter adapter;
    private final int groupPosition;
    private final int childPosition;

    PostChangeClickListener(OrderExpandableAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        if (adapter.postChangeListener != null) {
            adapter.postChangeListener
                    .doChangePost(groupPosition, childPosition, (OrderShopInfo) adapter.shops.get(groupPosition));
        }
    }
}
