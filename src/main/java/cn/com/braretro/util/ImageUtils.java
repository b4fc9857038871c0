/*
 * Image helpers for a pick flow. showImagePicker opens a bottom popup whose album and camera
 * buttons start the selection. handleImageResult turns the returned intent into a bitmap, either
 * by launching a crop activity or by resolving the file path, decoding the file and scaling it
 * down. Results reach the caller only through a BitmapCallback. The remaining methods convert
 * drawables, bitmaps and JPEG streams and cut a centred circle out of a bitmap.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.braretro.callback.CropCallback;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImageUtils {
	public static Bitmap getBitmapFromIntent(Intent data) {
		Bundle extras = data.getExtras();
		// Reads the bitmap that activities put in the "data" extra, as requested by return-data in
		// startCrop; returns null when the intent has no extras.
		return extras != null ? (Bitmap) extras.getParcelable("data") : null;
	}

	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;

		// Takes a centred square of the shorter side. Example: a 200x100 bitmap gives clip = 50,
		// so the source is x 50..150 and the output is 100x100 with radius 50, which makes the
		// rounded rectangle a circle. Halving uses integers, so a width of 101 gives a radius of
		// 50.
		if (width <= height) {
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final android.graphics.Rect src = new android.graphics.Rect((int) left, (int) top, (int) right, (int) bottom);
		final android.graphics.Rect dst = new android.graphics.Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// The opaque rounded shape is drawn first, then SRC_IN keeps bitmap pixels only where that
		// shape lies. The corners stay transparent and the grey colour never shows.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}


	public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int sampleSize) {
		int inWidth = bitmap.getWidth();
		int inHeight = bitmap.getHeight();
		// Takes the smaller fit ratio, capped at 1, so a bitmap is never enlarged. Example:
		// 3000x4000 into 720x1280 gives ratios 0.24 and 0.32, so the output is 720x960. Each side
		// is at least 1 pixel.
		float scale = Math.min(1f, Math.min((float) maxWidth / inWidth, (float) maxHeight / inHeight));
		int outWidth = Math.max(1, Math.round(inWidth * scale));
		int outHeight = Math.max(1, Math.round(inHeight * scale));
		Matrix matrix = new Matrix();
		matrix.postScale((float) outWidth / inWidth, (float) outHeight / inHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, inWidth, inHeight, matrix, true);
	}

	public static InputStream drawableToStream(Drawable d) {
		Bitmap bitmap = drawableToBitmap(d);
		return bitmapToStream(bitmap);
	}

	public static Bitmap drawableToBitmap(Drawable d) {
		// The drawable must report a positive intrinsic size. Non-opaque drawables get ARGB_8888
		// to keep alpha; opaque ones use the smaller RGB_565.
		Bitmap bitmap = Bitmap
				.createBitmap(
						d.getIntrinsicWidth(),
						d.getIntrinsicHeight(),
						d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		d.draw(canvas);
		return bitmap;
	}

	public static InputStream bitmapToStream(Bitmap mark) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		mark.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return new ByteArrayInputStream(baos.toByteArray());
	}

	public static void startCrop(Uri uri, BaseActivity base, final CropCallback callback) {
		// Requests a square crop whose side is one fifth of the screen width, for example 216x216
		// on a 1080-wide screen. The result comes back as bitmap data in the result intent, and
		// IntentForwarder passes it to the CropCallback.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");

		cropIntent.setDataAndType(uri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", DeviceInfo.getScreenWidth(base) / 5);
		cropIntent.putExtra("outputY", DeviceInfo.getScreenWidth(base) / 5);
		cropIntent.putExtra("return-data", true);

		base.startAcForResult(cropIntent, new IntentForwarder(callback));
	}

	private static int requestCode = 1;

	/**
	 * The data intent must be non-null. A null Uri shows a toast and the callback is never called.
	 * With needCrop, the Uri goes to startCrop and IntentToBitmapAdapter delivers the cropped
	 * result later. Otherwise the file path comes from the MediaStore DATA column of the first
	 * cursor row.
	 */
	public static void handleImageResult(final BaseActivity base, Intent data, final boolean needCrop, final BitmapCallback callback) {
		Bitmap bitmap = null;
		Uri originalUri = data.getData();
		if (originalUri == null) {
			ToastUtils.showToast(base, "error file", Toast.LENGTH_SHORT);
			return;
		}
		if (needCrop) {
			startCrop(originalUri, base, new IntentToBitmapAdapter(callback));
		} else {
			String[] proj = {MediaStore.Images.Media.DATA};
			Cursor cursor = base.managedQuery(originalUri, proj, null, null,
					null);
			// Stays empty when the cursor is null or has no rows, and then fails the extension
			// check below.
			String filePath = "";
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					filePath = cursor.getString(column_index);
				}
			}
			// Only .png, .jpg, .jpeg and .bmp in all lower or all upper case pass. Mixed case such
			// as .Jpg, or a null path, shows the unsupported-format toast and returns without
			// calling back.
			if (filePath == null || (!filePath.endsWith(".png") && !filePath.endsWith(".PNG")
					&& !filePath.endsWith(".jpg") && !filePath.endsWith(".JPG")
					&& !filePath.endsWith(".jpeg") && !filePath.endsWith(".JPEG")
					&& !filePath.endsWith(".bmp") && !filePath.endsWith(".BMP"))) {
				ToastUtils.showToast(base, "格式暂不支持", Toast.LENGTH_SHORT);
				return;
			}
			File file = new File(filePath);
			try {
				bitmap = decodeFile(base.getApplicationContext(), file);
			} catch (FileNotFoundException e) {
			}
			// A missing file or data that does not decode leaves bitmap null, and the method
			// returns without calling back.
			if (bitmap == null) {
				return;
			}
			callback.onBitmap(scaleBitmap(bitmap, 720, 1280, 5));
		}

	}


	/**
	 * Decodes the file through the content resolver and closes the stream. A file that does not
	 * decode gives null.
	 */
	public static Bitmap decodeFile(Context context, File file) throws FileNotFoundException {
		InputStream in = context.getContentResolver().openInputStream(Uri.fromFile(file));
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			IoUtils.closeSilently(in);
		}
	}

	/**
	 * 弹出选择图片窗口：相册或拍照
	 */
	public static void showImagePicker(final BaseActivity act, final BitmapCallback callback, final boolean needCrop) {

		View view = LayoutInflater.from(act.getApplicationContext()).inflate(R.layout.setting_photo_popup, null);

		final PopupWindow popupWindow = new PopupWindow(view, DeviceInfo.getScreenWidth(act), ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// Setting a background, even an empty one, lets the popup close on outside touches and the
		// back key. On older platform versions, setOutsideTouchable alone has no effect.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setOutsideTouchable(true);

		popupWindow.setAnimationStyle(R.style.PopupAnimation);

		popupWindow.showAtLocation(act.contentView, Gravity.BOTTOM, 0, 0);

		final Button btn_album = (Button) view.findViewById(R.id.btn_choose_album);
		final Button btn_photograph = (Button) view.findViewById(R.id.btn_take_photo);
		// 设置按钮按下效果和监听
		btn_album.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(btn_album.getBackground()));
		btn_photograph.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(btn_photograph.getBackground()));

		btn_album.setOnClickListener(new ImagePickerClickListener(act, popupWindow, needCrop, callback));

		// Both buttons get the same popup, crop flag and callback; the camera listener dismisses
		// the popup once it has acted.
		btn_photograph.setOnClickListener(new CameraClickListener(act, callback, popupWindow, needCrop));

		popupWindow.setOnDismissListener(new PopupDismissListener(act));
		// 设置背景颜色变暗
		WindowManager.LayoutParams lp = act.getWindow().getAttributes();
		// Dims the activity window after the popup is shown; PopupDismissListener, set above, runs
		// when the popup closes.
		lp.alpha = 0.5f;
		lp.dimAmount = .7f;
		act.getWindow().setAttributes(lp);

	}
}
