/*
 * Caches one order header row's shop name, status and checkbox.
 */
package cn.com.braretro.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class OrderGroupViewHolder
{
  TextView shopNameView;
  TextView statusView;
  CheckBox checkBox;
}
