/*
 * Handles the take-photo button. When external storage is mounted, it reserves a new MediaStore
 * image entry, asks a camera app to write the shot there and registers a result listener with the
 * activity. Otherwise it shows a toast and reports a null bitmap to the callback. The popup is
 * dismissed in both branches.
 */
package cn.com.braretro.util;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.lordavio.ui.base.BaseActivity;

class CameraClickListener implements View.OnClickListener {

	private final BaseActivity activity;
	private final BitmapCallback callback;
	private final PopupWindow popupWindow;
	private final boolean cropEnabled;

	CameraClickListener(BaseActivity act,
						BitmapCallback callbackEntity, PopupWindow popup,
						boolean enabled) {
		activity = act;
		callback = callbackEntity;
		popupWindow = popup;
		cropEnabled = enabled;
	}

	@Override
	public void onClick(View view) {

		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// Inserting empty ContentValues creates the target row first, so the capture intent
			// has a content Uri to write the photo into.
			Uri photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			activity.startAcForResult(intent, new ImagePickIntentListener(this, activity, cropEnabled, callback));
		} else {
			ToastUtils.showToast(activity, "SD卡不存在", Toast.LENGTH_SHORT);
			callback.onBitmap(null);
		}
		popupWindow.dismiss();

	}
}
