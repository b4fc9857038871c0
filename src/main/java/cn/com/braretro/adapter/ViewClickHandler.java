/*
 * Receives views clicked in OrderListAdapter rows and footers.
 */
package cn.com.braretro.adapter;

import android.view.View;

public abstract interface ViewClickHandler
{
  public abstract void clickView(View view);
}
