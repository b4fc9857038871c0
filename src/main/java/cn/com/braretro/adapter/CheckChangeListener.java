/*
 * Callback for a checkbox change on a group or on one child within it.
 */
package cn.com.braretro.adapter;

public interface CheckChangeListener
{
	void checkChild( int groupPosition, int childPosition, boolean checked );
	void checkGroup( int groupPosition, boolean checked );
}
