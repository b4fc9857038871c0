/*
 * Closes the cancellation list screen once the user confirms the notice that
 * CancelListQueryCallback shows for an empty list. Dismissing the notice any other way does
 * nothing.
 */
package cn.com.lordavio.ui.financial.my;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class CancelEmptyListDialogListener implements DialogActionCallback {
  final CancelListQueryCallback parent;

  CancelEmptyListDialogListener(CancelListQueryCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onConfirm()
  {
    this.parent.activity.finish();

    ActivityTransitionUtils.applyTransition(
      this.parent.activity, 0, 1);
  }

  @Override
  public void onCancel()
  {
  }
}
