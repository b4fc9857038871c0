/*
 * Writes debug and error messages to the Android log under the tag "http".
 */
package com.melvitix.http.log;

import android.content.Context;
import android.util.Log;

/**
 * http日志
 */
public class LogUtil {

	public static final String TAG = "http";

	public static void debug(Context context, String msg) {
		Log.d(TAG, msg);
	}

	public static void error(Context context, String msg) {
		Log.e(TAG, msg);
	}
}
