/*
 * Works out the directory for cached files: an app-private path under the package's data
 * directory, or a NativeCache folder on external storage, chosen by the static mode field. The
 * resolved path is remembered in cacheDir, and getCachePath returns it from then on.
 */
package cn.com.melvitix.mobile.cache.support;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class NativeCache {

	public static NativeCache instance = null;
	public static int mode = Context.MODE_PRIVATE;
	public static boolean enabled = true;

	public static NativeCache getInstance() {
		if (instance == null)
			instance = new NativeCache();
		return instance;
	}

	/**
	 * Stays empty until a getCacheDir call resolves a directory; getCachePath relies on that.
	 */
	private String cacheDir = "";

	private File internalCacheDir(Context ctx) {
		File cacheDir = new File("/data/data/"+ctx.getPackageName()+"/"+"NativeCache");
		this.cacheDir = cacheDir.getAbsolutePath();
		return cacheDir;
	}

	private File externalCacheDir() {
		File cacheDir = null;
		if (isExternalStorageMounted()) {
			File sdCard = Environment.getExternalStorageDirectory();
			cacheDir = new File(sdCard.getAbsolutePath() + "/NativeCache");
			this.cacheDir = cacheDir.getAbsolutePath();
		}
		// Null when external storage is not mounted, and cacheDir then keeps its previous value.
		return cacheDir;
	}

	private boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public File getCacheDir(Context ctx) {
		// Any mode other than MODE_PRIVATE selects external storage.
		return NativeCache.mode == ctx.MODE_PRIVATE ? internalCacheDir(ctx)
				: externalCacheDir();
	}

	public String getCachePath(Context context) {
		// Resolves only when nothing is stored yet, so a later change to mode does not change the
		// path. With external mode and no mounted storage it returns the empty string.
		if(cacheDir==null || "".equals(cacheDir)) getCacheDir(context);
		return cacheDir;
	}

}
