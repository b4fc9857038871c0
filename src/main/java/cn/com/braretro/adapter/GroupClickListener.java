/*
 * Callback for a tap on a shop header, given the shop's group position.
 */
package cn.com.braretro.adapter;

public interface GroupClickListener {
    public void onGroupClick(int groupPosition);
}
