/*
 * Callback that receives the group and child positions of a clicked child.
 */
package cn.com.braretro.adapter;

public interface OnChildClickListener
{
	void OnChildClick( int groupPosition, int childPosition );
}
