/*
 * Lazily created shared entry point that opens one named entry of a zip archive through ZipUtil
 * and switches DebugLog output for the cache package.
 */
package cn.com.melvitix.mobile.cache;

import cn.com.melvitix.mobile.cache.support.DebugLog;
import cn.com.melvitix.mobile.cache.support.ZipUtil;

import java.io.File;
import java.io.InputStream;

import net.lingala.zip4j.exception.ZipException;

public class ZipCacheManager {
	public static ZipCacheManager instance = null;

	public static ZipCacheManager getInstance() {
		// Created on first call; later calls return the same object.
		if (instance == null) instance = new ZipCacheManager();
		return instance;
	}

	public InputStream openZipEntry(File zipCacheFile, String zipfilePassword,String zipEntryName) throws ZipException  {
		return ZipUtil.readZipEntry(zipCacheFile, zipfilePassword, zipEntryName);
	}

	public void setLogEnabled(boolean enabled) {
		// Sets a static flag, so it affects every DebugLog caller, not just this manager.
		DebugLog.enabled =enabled;
	}
	
	
}
