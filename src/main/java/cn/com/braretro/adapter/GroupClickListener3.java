/*
 * Callback that receives the position of a clicked group.
 */
package cn.com.braretro.adapter;

public interface GroupClickListener3
{
	void onGroupClick( int groupPosition );
}
