/*
 * Debug logging gated by one global flag, on by default.
 */
package cn.com.melvitix.mobile.web.util;

import android.content.Context;
import android.util.Log;

/**
 * @classname WebLogger.java
 * <p>
 *	日志控制
 * </p>
 */
public class WebLogger {
	public static boolean enabled = true;
	public static void debug(Context context, String info){
		// Tags with the context's simple class name, such as the activity class.
		debug(context.getClass().getSimpleName(), info);
	}
	public static void debug(String tag, String info){
		if (enabled) {
			Log.d(tag, info + "  ");
		}
	}
	
}
