/*
 * Removes the background dimming when the approval screen's popup closes. It sets window alpha
 * back to 1, sets dimAmount to 0.7 and writes the attributes back to the window.
 */
package cn.com.lordavio.ui.findpass;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDimRestoreListener implements PopupWindow.OnDismissListener {
   PopupDimRestoreListener( FindPasswordApproveActivity activity ){
      this.activity = activity;
   }
   final FindPasswordApproveActivity activity;
   @Override
   public void onDismiss() {
      WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
      lp.alpha = 1f;
      lp.dimAmount = 0.7f;
      activity.getWindow().setAttributes( lp );
   }
}
