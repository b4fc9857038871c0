/*
 * Starts the camera only when external storage is mounted. It first inserts an empty image record
 * into external media, keeps the returned URI in the activity's photoUri and passes it as the
 * capture output, then starts the camera with takePhotoRequest. Without mounted storage it shows a
 * toast instead. The photo popup is dismissed in both cases.
 */
package cn.com.lordavio.ui.register;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class CameraClickListener2 implements View.OnClickListener {
	
	final AutoRegister_IDInputActivity activity;

	CameraClickListener2(AutoRegister_IDInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		// 判断否存在SDCard
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// The record must be inserted before the camera starts, because EXTRA_OUTPUT needs the
			// target URI.
			activity.photoUri = activity.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
			activity.startActivityForResult(intent, AutoRegister_IDInputActivity.takePhotoRequest);
		} else {
			ToastUtils.showToast(activity, "SD卡不存在", Toast.LENGTH_SHORT);
		}
		activity.photoPopup.dismiss();
	}
};
