/*
 * Callback that receives a group position and its new checkbox state.
 */
package cn.com.braretro.adapter;

public abstract interface OrderCheckListener
{
  public abstract void checkGroup(int groupPosition, boolean isChecked);
}
