package cn.com.braretro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框，显示超过timeoutMs后回调timeoutCallback
 */
public class LoadingDialog extends Dialog {

	private long timeoutMs;
	ViewCallback timeoutCallback;
	private Handler handler = new Handler();
	private Runnable timeoutTask = new LoadingTimeoutTask(this);

	LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context, String msg, long timeoutMs,
			ViewCallback timeoutCallback) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		TextView textView = new TextView(context);
		textView.setText(msg);
		layout.addView(textView);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.timeoutMs = timeoutMs;
		dialog.timeoutCallback = timeoutCallback;
		return dialog;
	}

	@Override
	public void show() {
		super.show();
		// 每次显示重新计时
		handler.removeCallbacks(timeoutTask);
		handler.postDelayed(timeoutTask, timeoutMs);
	}

	@Override
	public void dismiss() {
		handler.removeCallbacks(timeoutTask);
		super.dismiss();
	}
}
