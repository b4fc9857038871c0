/*
 * Stand-in for the JPush push service SDK (cn.jpush.android.api.JPushInterface), which no registry
 * serves: the members that the app calls. There is no push server here: init only keeps the
 * context that the service was started with, and the debug setting.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	static boolean debugMode;
	static Context context;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context appContext) {
		context = appContext;
	}
}
