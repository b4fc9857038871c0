/*
 * Callback for an express row tap, given positions and the shop entry.
 */
package cn.com.braretro.adapter;

import cn.com.braretro.entity.OrderShopInfo;

public interface PostChangeListener {
    public void doChangePost(int groupPosition, int childPosition, OrderShopInfo shopInfo);
}
