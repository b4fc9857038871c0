/*
 * Checks whether this app's process is in the foreground by scanning the running processes for the
 * package of the context given to the constructor.
 */
package com.melvitix.powerenter;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 防界面劫持检测
 */
public class PEAntiHijackingUtil {
	private Context context;

	public PEAntiHijackingUtil(Context context) {
		this.context = context;
	}

	/**
	 * 本应用是否仍在前台
	 */
	public boolean checkActivity(Context ctx) {
		// ctx only supplies the ActivityManager; the package name comes from the stored context.
		// The result is false when the list is null, the process is missing, or it is not
		// foreground.
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (int i = 0; i < processes.size(); i++) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) processes.get(i);
			if (info.processName.equals(context.getPackageName())) {
				return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}
}
