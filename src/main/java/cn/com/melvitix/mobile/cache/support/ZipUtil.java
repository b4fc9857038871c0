/*
 * Opens a stream for one file inside a zip archive using zip4j, reading entry names as GBK. Only
 * encrypted archives are searched: the password is applied and the headers are scanned for a
 * non-directory entry whose name matches exactly. Unencrypted archives, unmatched names and zip4j
 * errors inside the try all end in null, with each step written to DebugLog.
 */
package cn.com.melvitix.mobile.cache.support;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZipUtil {

	public static InputStream readZipEntry(File zipCacheFile, String zipfilePassword,
			String zipEntryName) throws ZipException {

		// The constructor sits outside the try, so a ZipException it throws reaches the caller
		// instead of becoming null.
		ZipFile zipfile = new ZipFile(zipCacheFile);
		try {
			zipfile.setFileNameCharset("GBK");
			// 判断文件是否完整
			if (!zipfile.isValidZipFile()) {
				DebugLog.log("cache_ZipUtil", "zipfile:----" + "压缩文件不合法,可能被损坏.");
			}
			// 判断是否需要密码
			if (zipfile.isEncrypted()) {
				DebugLog.log("cache_ZipUtil", "zip输入密码");
				zipfile.setPassword(zipfilePassword.toCharArray());
				DebugLog.log("cache_ZipUtil", "获取文件头信息");
				List fileHeaderList = zipfile.getFileHeaders();
				DebugLog.log("cache_ZipUtil", "获取文件头信息完成");
				// 开始遍历
				DebugLog.log("cache_ZipUtil", "开始遍历----" + zipEntryName);
				for (Iterator iterator = fileHeaderList.iterator(); iterator.hasNext();) {
					FileHeader fileHeader = (FileHeader) iterator.next();
					if (!fileHeader.isDirectory()) {
						DebugLog.log("cache_ZipUtil", "文件头:----" + fileHeader.getFileName());
						if (zipEntryName.equals(fileHeader.getFileName())) {
							// Returns on the first exact match, with the stream reading that
							// entry's contents under the set password.
							return zipfile.getInputStream(fileHeader);
						}
					}
				}
				DebugLog.log("cache_ZipUtil", "结束遍历");
			} else {
				DebugLog.log("cache_ZipUtil", "文件未加密");
			}
		} catch (ZipException e) {
			DebugLog.log("cache_ZipUtil", "文件解密失败！");
			DebugLog.log("cache_ZipUtil", "错误原因：" + e.getMessage());
		}
		return null;
	}
}
