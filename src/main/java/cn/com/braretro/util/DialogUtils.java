/*
 * Builds modal, non-cancelable alert dialogs on custom layouts: a logout notice, a one-button
 * notice and a two-button confirm. Each one hands the dialog and the caller's callback to its
 * button listeners. Every builder shows the dialog before calling setContentView on its window,
 * because an AlertDialog installs its own content when first shown, which would replace a layout
 * set earlier. The confirm and notice helpers only supply fixed button and title texts and then
 * delegate to the general builders.
 */
package cn.com.braretro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lordavio.R;

public class DialogUtils {


	/**
	 * 单按钮提示框
	 */
	public static AlertDialog showSingleButtonDialog(Context context) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		// With cancelable set to false, the back key and outside touches do not close the dialog,
		// so closing it depends on the button listener.
		dialog.setCancelable(false);
		dialog.show();
		Window win = dialog.getWindow();
		win.setContentView(R.layout.notice_view_logout);
		View btn_one = win.findViewById(R.id.logout_confirm);
		btn_one.setOnClickListener(new LogoutClickListener(context, dialog));
		// Returns the already shown dialog, so the caller keeps a handle to it.
		return dialog;
	}

	public static void showConfirmDialog(Activity context, String msg,
										 final DialogActionCallback callback) {
		showTwoButtonDialogFull(context, "确定", "取消", "温馨提示", msg, callback);
	}

	/**
	 * 单按钮dialog，按钮事件由外部定义
	 */
	public static void showOneButtonDialog(Activity activity, String btOne,
										   String titleStr, String msg,
										   final DialogActionCallback callback) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCancelable(false);
		dialog.show();
		Window win = dialog.getWindow();
		win.setContentView(R.layout.notice_view);
		TextView tv_msg = (TextView) win.findViewById(R.id.dialog_msg);
		TextView tv_title = (TextView) win.findViewById(R.id.dialog_title);
		Button btn_one = (Button) win.findViewById(R.id.dialog_confirm);
		Button btn_cancel = (Button) win.findViewById(R.id.dialog_cancel);
		// 为按钮添加按下和未按下图片效果
		btn_one.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(btn_one.getBackground()));
		btn_cancel.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(btn_cancel.getBackground()));
		// The notice layout has two buttons; GONE hides the cancel button and also frees its
		// space, leaving the confirm button alone.
		btn_cancel.setVisibility(View.GONE);
		tv_title.setText(titleStr);
		tv_msg.setText(msg);
		btn_one.setText(btOne);
		btn_one.setOnClickListener(new DialogSecondaryListener(dialog, callback));

	}

	/**
	 * 双按钮dialog，按钮事件由外部定义
	 */
	public static void showTwoButtonDialogFull(Activity activity,
											   String btOne, String btTwo, String titleStr, String msg,
											   final DialogActionCallback callback) {

		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setCancelable(false);
		dialog.show();
		Window win = dialog.getWindow();
		win.setContentView(R.layout.notice_view);
		TextView tv_msg = (TextView) win.findViewById(R.id.dialog_msg);
		TextView tv_title = (TextView) win.findViewById(R.id.dialog_title);
		Button btn_one = (Button) win.findViewById(R.id.dialog_confirm);
		Button btn_cancel= (Button) win.findViewById(R.id.dialog_cancel);
		btn_one.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(btn_one.getBackground()));
		btn_cancel.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(btn_cancel.getBackground()));
		tv_title.setText(titleStr);
		tv_msg.setText(msg);
		btn_one.setText(btOne);
		btn_cancel.setText(btTwo);
		// Both listeners receive the same dialog and callback; which callback method each one
		// invokes is decided inside those listener classes.
		btn_one.setOnClickListener(new DialogConfirmListener(dialog, callback));
		btn_cancel.setOnClickListener(new DialogCancelListener(dialog, callback));
	}

	public static void showNoticeDialog(Activity base, String msg,
										final DialogActionCallback callback) {

		showOneButtonDialog(base, "确定", "温馨提示", msg, callback);
	}
}
