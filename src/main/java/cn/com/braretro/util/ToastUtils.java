/*
 * Shows one reused Toast and cancels it after a timer. Each call restarts the timer by removing
 * the pending ToastCancelTask and posting it again. Later calls only replace the text of the Toast
 * made by the first call.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
	static Toast currentToast;
	static Toast pendingToast;
	
	private static Handler handler;
	private static Runnable hideTask;
	
	static {
		// new Handler() needs a Looper on the current thread, so loading the class off the main
		// thread prepares one there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			Looper.prepare();
		}
		
		handler = new Handler();
		hideTask = new ToastCancelTask();
	}
	
	public static void showToast(Context context, CharSequence text, int duration) {
		// Positive durations are forced to 0, so calls through showToast always get the 2200 ms
		// timer; the 3500 ms case needs a duration of 1.
		if (duration > 0) {
			duration = 0;
		}
		
		showToastInternal(context, text, duration);
	}
	
	private static void showToastInternal(Context context, CharSequence text, int duration) {
		if (context != null) {
			handler.removeCallbacks(hideTask);
			
			long hideTime;
			switch (duration) {
			case 1:
				hideTime = 3500L;
				break;
			default:
				hideTime = 2200L;
				break;
			}
			
			if (currentToast == null) {
				currentToast = Toast.makeText(context, text, duration);
			} else {
				currentToast.setText(text);
			}
			
			handler.postDelayed(hideTask, hideTime);
			
			currentToast.show();
		}
	}
}
