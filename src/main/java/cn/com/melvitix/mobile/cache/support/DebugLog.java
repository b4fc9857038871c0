/*
 * Writes debug-level log lines only while the static enabled flag is true, appending two spaces to
 * each message.
 */
package cn.com.melvitix.mobile.cache.support;

import android.util.Log;

public class DebugLog {

	public static boolean enabled = true;

	public static void log(String str, String message) {
		if(enabled){
			Log.d(str, message+"  ");
		}
	}
}
