/*
 * Closes the holdings list screen once the user confirms the notice MyQryListCallback shows when
 * no products are held. The cancel path does nothing.
 */
package cn.com.lordavio.ui.financial.my;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class MyQryEmptyListDialogListener implements DialogActionCallback {
  final MyQryListCallback parent;

  MyQryEmptyListDialogListener(MyQryListCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onConfirm()
  {
    this.parent.activity.finish();
    ActivityTransitionUtils.applyTransition(this.parent.activity, 0, 1);
  }

  @Override
  public void onCancel()
  {
  }
}
