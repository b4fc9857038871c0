/*
 * Thin wrappers over android.util.Log at debug and info level; the context variants tag each
 * message with the context's simple class name.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.util.Log;

public class AppLogger {
	public static void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}
	
	/**
	 * The tag is the context's class name.
	 */
	public static void logDebugForContext(Context context, String msg) {
		Log.d(context.getClass().getSimpleName(), msg);
	}
	
	public static void logInfoForContext(Context context, String msg) {
		Log.i(context.getClass().getSimpleName(), msg);
	}
}
