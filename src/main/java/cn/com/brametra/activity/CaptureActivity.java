/*
 * Runs the QR scanning screen, which decodes codes from the live camera preview or from a picture
 * chosen in the gallery. The camera stays open only while the screen is resumed and a preview
 * surface exists. onResume builds a new CameraManager and either opens the camera at once or waits
 * for surfaceCreated, and hasSurface decides which path applies. onPause quits the CaptureHandler
 * and closes the driver. Once the camera is open, the crop frame's on-screen bounds are scaled
 * into camera-resolution coordinates and exposed through getCropRect. Text decoded from either
 * source goes to QrPayHelper.queryQrOrder, and picked pictures are decoded on a separate thread by
 * DecodeImageTask, which reads photoPath.
 */
package cn.com.brametra.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.qrpay.BitmapLuminanceSource;
import cn.com.lordavio.ui.qrpay.QrPayHelper;
import cn.com.lordavio.ui.qrpay.TorchController;
import cn.com.brametra.camera.CameraManager;
import cn.com.brametra.utils.BeepManager;
import cn.com.brametra.utils.CaptureHandler;
import cn.com.brametra.utils.InactivityTimer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Hashtable;

/**
 * 二维码扫描界面：通过相机预览扫描，或解析从相册中选取的图片
 */
public final class CaptureActivity extends BaseActivity implements
		SurfaceHolder.Callback {

	private static final String TAG = CaptureActivity.class.getSimpleName();

	/**
	 * Package-private so the torch listener can reach the camera; it is replaced with a new
	 * instance on every onResume.
	 */
	CameraManager cameraManager;
	/**
	 * Null while paused, because onPause quits and clears it; initCamera creates one only after
	 * openDriver succeeds.
	 */
	private CaptureHandler captureHandler;
	private SurfaceView surfaceView = null; // 容纳拍摄界面的SurfaceView
	private RelativeLayout previewLayout, cropLayout; // 预览区, 截取框
	private ImageView scanLine; // 扫描线
	/**
	 * Stays null until initCamera has opened the camera and measured the crop frame.
	 */
	private Rect cropRect = null;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume opens the
	 * camera at once or waits for the surface callback.
	 */
	private boolean hasSurface = false;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;
	/**
	 * Set on the UI thread in onActivityResult before DecodeImageTask starts, so the thread sees
	 * the value written for its own pick.
	 */
	String photoPath;
	TorchController lightHelper;// 闪光灯灯开关
	
	/**
	 * onActivityResult acts only on results whose requestCode equals this value.
	 */
	static int  pickImageCode = 1;// 用于获取本地图片的requestCode

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.capture_activity);
		initHeader(CaptureActivity.this);
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		previewLayout = (RelativeLayout) findViewById(R.id.capture_container_rl);
		cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_layout);
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);

		findViewById(R.id.btn_close_capture).setOnClickListener(new CloseClickListener(this));
		// 面对面扫描
		findViewById(R.id.btn_peopletopeople_capture).setOnClickListener(new PeopleToPeopleClickListener(this));
		// 闪光灯的初始化
		lightHelper = new TorchController(this);
		// 返回按钮
		findViewById(R.id.btn_back_capture).setOnClickListener(new BackClickListener(this));
		// 从相册中取二维码图片
		findViewById(R.id.btn_local).setOnClickListener(new LocalImageClickListener(this));
		// 闪光灯开关
		findViewById(R.id.btn_flash).setOnClickListener(new LightToggleListener(this));
		// 更多功能
		findViewById(R.id.btn_more_capture).setOnClickListener(new QrOptionClickListener(this));
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);

		// Slides the scan line from the top of its parent down to 90% of the parent's height over
		// 4.5 s, then restarts from the top, forever because the repeat count is -1.
		TranslateAnimation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
		mAnimation.setDuration(4500);
		mAnimation.setRepeatCount(-1);
		mAnimation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(mAnimation);
	}

	/**
	 * Returns the tag in a closeTag extra, closes the camera driver and then calls
	 * applyTransition; the null check covers a call made before the first onResume has created a
	 * CameraManager.
	 */
	void finishWithCloseTag(int closeTag) {
		Intent intent = new Intent();
		intent.putExtra("closeTag", closeTag);
		activity.finishActForResult(intent);
		if (cameraManager != null) {
			cameraManager.closeDriver();
		}
		ActivityTransitionUtils.applyTransition(this, 0, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new CameraManager on every resume, because onPause closes the driver. The handler is
		// cleared so initCamera builds a fresh one for this camera.
		cameraManager = new CameraManager(this.getApplication());
		captureHandler = null;
		// If the surface survived the pause it already exists, so the camera opens now; otherwise
		// surfaceCreated opens it once the callback fires.
		if (hasSurface) {
			initCamera(surfaceView.getHolder());
		} else {
			surfaceView.getHolder().addCallback(this);
		}
		inactivityTimer.onResume();
	}

	@Override
	protected void onPause() {
		// Dropping the handler here means the next onResume starts with none, and initCamera then
		// creates a new one.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		beepManager.close();
		cameraManager.closeDriver();
		// The callback is registered only when no surface existed, and removing it stops a late
		// surfaceCreated from opening the camera while paused.
		if (!hasSurface) {
			surfaceView.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i("qrcode", "CaptureActivity surfaceCreated");
		// A null holder is only logged here; initCamera then throws IllegalStateException.
		if (holder == null) {
			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// Keeps the camera from being opened twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i("qrcode", "CaptureActivity surfaceDestroyed");
		// Makes the next onResume wait for a new surfaceCreated instead of using the destroyed
		// surface.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.i("qrcode", "CaptureActivity surfaceChanged");
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public Rect getCropRect() {
		return cropRect;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	/**
	 * Every result beeps and resets the inactivity timer. Null or empty text only shows a failure
	 * toast, while a throwing order query also shows one and asks for an immediate preview
	 * restart.
	 */
	public void handleDecode(Result rawResult, Bundle bundle) {
		inactivityTimer.onActivity();
		beepManager.playBeep();
		if (rawResult == null || rawResult.getText().equals("")) {
			ToastUtils.showToast(this, "扫描失败", 3000);
		} else {
			try {
				
				// 处理扫描结果
				QrPayHelper.queryQrOrder(this, activity, rawResult.getText());
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showToast(this, "扫描失败", 3000);
				restartPreviewAfterDelay(0L);
			}
		}
	}

	/**
	 * Does nothing while paused, because the handler is null then.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
	}

	/** 初始化相机设置预览界面 **/
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// A late surface callback after the camera is open returns here without creating another
		// handler.
		if (cameraManager.isOpen()) {
			Log.w(TAG,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			if (captureHandler == null) {
				// Created only after openDriver succeeds, so a failed open leaves it null and
				// restartPreviewAfterDelay then does nothing.
				captureHandler = new CaptureHandler(this, cameraManager, 768);
			}
			// Measured only after the camera is open, because the scaling needs the camera
			// resolution.
			updateCropRect();
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			showCameraErrorDialog();
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
			showCameraErrorDialog();
		}
	}

	/** 显示错误提示信息 **/
	private void showCameraErrorDialog() {
		DialogUtils.showNoticeDialog(this, "相机错误，请返回重试", new CameraErrorCallback(this));
	}

	/** 更新截取范围的参数 */
	private void updateCropRect() {
		// The resolution axes are swapped: the camera's y becomes the width and its x becomes the
		// height.
		int cameraWidth = cameraManager.getCameraResolution().y;
		int cameraHeight = cameraManager.getCameraResolution().x;

		int[] location = new int[2];
		cropLayout.getLocationInWindow(location);

		int cropLeft = location[0];
		// getLocationInWindow counts the status bar, so its height is subtracted from the top; if
		// the lookup fails, 0 is subtracted.
		int cropTop = location[1] - getStatusBarHeight();

		int cropWidth = cropLayout.getWidth();
		int cropHeight = cropLayout.getHeight();

		int containerWidth = previewLayout.getWidth();
		int containerHeight = previewLayout.getHeight();

		// Multiplying before dividing keeps precision, and the results are truncated. For example,
		// a 720x1280 container with resolution x=1920, y=1080 gives cameraWidth 1080 and
		// cameraHeight 1920. A 400x400 frame at (160,300) then maps to x=240, y=450, width=600,
		// height=600, which is Rect(240,450,840,1050).
		int x = cropLeft * cameraWidth / containerWidth;
		int y = cropTop * cameraHeight / containerHeight;

		int width = cropWidth * cameraWidth / containerWidth;
		int height = cropHeight * cameraHeight / containerHeight;

		cropRect = new Rect(x, y, x + width, y + height);
	}

	// 通过反射读取系统状态栏高度，失败时返回0
	private int getStatusBarHeight() {
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			// The static field holds a resource id, not a size, and getDimensionPixelSize turns
			// that id into pixels.
			int x = Integer.parseInt(field.get(obj).toString());
			return getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == pickImageCode) {
			if (resultCode == RESULT_OK) {
				String[] proj = { MediaStore.Images.Media.DATA };
				// Looks up the picked picture's file path through the DATA column of the returned
				// Uri.
				Cursor cursor = getContentResolver().query(intent.getData(),
						proj, null, null, null);
				// If the cursor has no row, photoPath stays null.
				photoPath = null;
				if (cursor.moveToFirst()) {
					int columnIndex = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					photoPath = cursor.getString(columnIndex);
					// 查询不到路径时，改用工具方法从Uri解析
					if (photoPath == null) {
						photoPath = FormatUtils.getFilePathFromUri(getApplicationContext(), intent.getData());
						Log.i("123path  Utils", photoPath);
					}

					Log.i("123path", photoPath);
				}
				cursor.close();

				// Decoding runs off the UI thread. The task reads photoPath, which is already set,
				// because writes made before Thread.start are visible to the new thread.
				new Thread(new DecodeImageTask(this)).start();
				
				System.gc();
			} else {
				AppLogger.logDebugForContext(this, "读取照片失败,请重试 in CaptureActivity");
				ToastUtils.showToast(CaptureActivity.this, "读取照片失败,请重试", Toast.LENGTH_SHORT);
			}
		}
	}
	
	/*
	 * 可用 ISO-8859-1 编码的内容按 GB2312 重新解码
	 */
	final String toGb2312(String stringExtra) {
		String msg = "";
		try {
			// 判断是否为ISO-8859-1
			boolean isISO = Charset.forName("ISO-8859-1").newEncoder()
					.canEncode(stringExtra);
			// Only text made purely of ISO-8859-1 characters is reinterpreted, by decoding its
			// bytes as GB2312, so plain ASCII such as "abc" comes back unchanged. Other text is
			// returned as is, and an unsupported charset yields an empty string.
			if (isISO) {
				msg = new String(stringExtra.getBytes("ISO-8859-1"), "GB2312");
				Log.i("1234      ISO8859-1", msg);
			} else {
				msg = stringExtra;
				Log.i("1234      stringExtra", msg);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return msg;
	}
	
	
	/*
	 * 解析二维码图片
	 */
	protected Result decodeFromFile(String picturePath) {
		Result result = null;
		// A null or empty path skips decoding and returns null, which DecodeImageTask reports as
		// an unreadable picture.
		if (!TextUtils.isEmpty(picturePath)) {
			Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
			hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true; // 先获取原大小
			BitmapFactory.decodeFile(picturePath, options);
			options.inJustDecodeBounds = false; // 获取新的大小
			// Downsamples toward a height of about 400 px. A 3000 px tall picture gives 7.5,
			// truncated to 7, while anything under 400 px gives 0, which is raised to 1 for no
			// scaling.
			int sampleSize = (int) (options.outHeight / (float) 400);
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
			// A file that cannot be decoded as a bitmap returns null.
			if (bitmap == null) {
				return result;
			}
			BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
			QRCodeReader reader = new QRCodeReader();
			// Any reader failure, such as finding no code, is printed and leaves result null.
			try {
				result = reader.decode(binaryBitmap, hints);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return result;
	}

}
