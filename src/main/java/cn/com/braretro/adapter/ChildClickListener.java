/*
 * Callback for a tap on a goods row, given its shop and goods positions.
 */
package cn.com.braretro.adapter;

public interface ChildClickListener {
    public void OnChildClick(int groupPosition, int childPosition);
}
