/*
 * Single-method callback for a dialog's right button, given the tapped view.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

public interface ViewClickCallback {

	public void onAction(View v);

}
