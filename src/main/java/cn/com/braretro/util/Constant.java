/*
 * An Application subclass that also holds process-wide state: static flags, balance strings and
 * attempt counters that any code can read and overwrite, plus per-instance session, account,
 * cookie and readiness fields set through setters. On creation it configures the shared image
 * loader before initialising push messaging, so image loading is ready before any screen runs.
 * Server time is the local clock plus an offset the caller supplies.
 */
package cn.com.braretro.util;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import cn.com.braretro.entity.EmptyInfo;
import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class Constant extends Application {

	/** 红名单标识 */
	public static boolean isDebugA = false;

	/** 是否是注册 */
	public static boolean isDebugB = false;

	/** 自选基金 */
	public static boolean isFlagD = false;

	/** 登录返回 */
	public static boolean isFlagE = false;

	/** 小额免密已开通(FreeState) */
	public static boolean isFreePayOpen = false;

	/** 二维码支付已签约(SignState, IsSign) */
	public static boolean isQrPaySigned = false;

	/** 账户余额 */
	public static String balance = "0.00";

	/** 冻结金额 */
	public static String frozenAmount = "0.00";

	/** 可用余额 */
	public static String availableAmount = "0.00";

	/** 小额免密金额(UserFreeAmount) */
	public static String freeAmount = "0";

	/** 指纹登录标识(FingerPwdFlag) */
	public static String fingerPwdFlag = "P";

	/** 手势密码标识(PwdFlag) */
	public static String gesturePwdFlag = "P";

	/** 指纹支付标识(FingerPayFlag) */
	public static String fingerPayFlag = "P";

	/**
	 * Initial attempt counts are five for fingerprint login and three each for fingerprint payment
	 * and checks; this class never changes them after initialisation.
	 */
	public static int fingerLoginAttempts = 5;
	public static int fingerPayAttempts = 3;
	public static int fingerCheckAttempts = 3;

	public static void initImageLoader(Context context) {
		// The disk cache directory is built from the external storage root plus
		// Android/data/<package>/cache.
		File cacheDir = StorageUtils
				.getOwnCacheDirectory(context, Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/cache/");

		// Uses three low-priority loader threads, a 2 MB (2 * 1024 * 1024) weak-reference memory
		// cache that keeps one size per image, an unlimited disk cache named by MD5,
		// newest-request-first ordering and 5 s connect / 30 s read timeouts.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
				.threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache()).memoryCacheSize(2 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

	private boolean ready = false;
	private RecordInfo sessionInfo = null;
	private ListInfo accountInfo = null;
	private EmptyInfo configInfo = null;
	/**
	 * Milliseconds added to System.currentTimeMillis by getServerTime. For example, an offset of
	 * -1500 reports a time 1.5 s earlier than the device clock. It is zero until setTimeOffset is
	 * called.
	 */
	private long timeOffset = 0;
	/**
	 * Public as well as settable through setCookie, so code can also write it directly.
	 */
	public String cookie = null;

	public long getServerTime() {
		return System.currentTimeMillis() + timeOffset;
	}

	public void setTimeOffset(long timeOffset) {
		this.timeOffset = timeOffset;
	}

	public void setAccountInfo(ListInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	public void setSessionInfo(RecordInfo sessionInfo) {
		this.sessionInfo = sessionInfo;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isReady() {
		return ready;
	}

	public RecordInfo getSessionInfo() {
		return sessionInfo;
	}

	public ListInfo getAccountInfo() {
		return accountInfo;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());

		// 设置开启日志,发布时请关闭日志
		JPushInterface.setDebugMode(true);
		// 初始化 JPush
		JPushInterface.init(this);
	}
}
