/*
 * Turns a requested resource path into an input stream, read either from a password-protected zip
 * in the native cache directory or from bundled assets under samples/, depending on
 * Constant.isDebugB. The path is first cut to start at its "vx" or "htmls" segment, which also
 * picks vx.zip or htmls.zip. A missing archive only raises a toast, and failures end in a null
 * stream rather than an exception.
 */
package cn.com.braretro.web;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.Toast;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.ToastUtils;
import cn.com.melvitix.mobile.cache.ZipCacheManager;
import cn.com.melvitix.mobile.cache.support.NativeCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.exception.ZipException;

public class ResourceLoader {
	/*
	 * 从assets 获取文件
	 */
	public static InputStream openAssetStream(Context context, String name) {
		System.out.println("fileName:"+name);
		InputStream inputStream = null;
		AssetManager assetManager = context.getAssets();
		try {
			// A missing asset makes open throw IOException, which is swallowed, so the caller gets
			// null.
			inputStream = assetManager.open(name);
		} catch (IOException e) {
		}
		return inputStream;
	}

	/*
	 * 打开文件流
	 */
	public static InputStream openCachedStream(Context context,String zipPassword, String filePath) {
		InputStream stream = null;
		System.out.println("文件路径："+filePath);
		File zipCacheFile = null;
		String path = filePath;
		// Example: "/app/vx/js/a.js" becomes "vx/js/a.js" in vx.zip. A path holding both markers
		// is read from htmls.zip and cut at its first "htmls".
		if (filePath.contains("vx") && !filePath.contains("htmls")) {
			zipCacheFile = new File(NativeCache.getInstance().getCachePath(context)+"/vx.zip");
			path = filePath.substring(filePath.indexOf("vx"));
		} else if (!filePath.contains("vx") && filePath.contains("htmls")) {
			zipCacheFile = new File(NativeCache.getInstance().getCachePath(context)+"/htmls.zip");
			path = filePath.substring(filePath.indexOf("htmls"));
		} else if (filePath.contains("vx") && filePath.contains("htmls")) {
			zipCacheFile = new File(NativeCache.getInstance().getCachePath(context)+"/htmls.zip");
			path = filePath.substring(filePath.indexOf("htmls"));
		} else {
			System.out.println("filePath属于其他");
			// With neither marker the path stays uncut, and the file checked is the cache
			// directory itself.
			zipCacheFile = new File(NativeCache.getInstance().getCachePath(context));
		}
		System.out.println("访问路径："+path);
		if(!zipCacheFile.exists()){
			ToastUtils.showToast(context, "文件不存在："+path, Toast.LENGTH_SHORT);
		}
		if(Constant.isDebugB){
			try {
				stream = ZipCacheManager.getInstance().openZipEntry(zipCacheFile, zipPassword ,path);
			} catch (ZipException e) {
			}
		}else{
			System.out.println("测试："+path);
			// The asset name is the cut path under samples/, for example samples/vx/js/a.js.
			stream = openAssetStream(context, "samples/"+path);
		}
		return stream;
	}
}
