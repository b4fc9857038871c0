/*
 * Handles a tap on the camera choice in the popup of ForseModifyClientInfoActivity. When external
 * storage is mounted, it reserves a new MediaStore image entry, stores its Uri on the activity and
 * launches the camera to write into it; otherwise it shows a toast.
 */
package cn.com.lordavio.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class ForseModifyCameraClickListener implements View.OnClickListener {
	final ForseModifyClientInfoActivity activity;
	ForseModifyCameraClickListener(ForseModifyClientInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			ContentValues values = new ContentValues();
			// The Uri is kept in activity.imageUri so the REQUEST_CODE_CAMERA result handler can
			// find the photo, since the camera writes to this entry. The empty ContentValues
			// leaves every column at its default.
			this.activity.imageUri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra("output", this.activity.imageUri);
			this.activity.startActivityForResult(intent, ForseModifyClientInfoActivity.REQUEST_CODE_CAMERA);
		} else {
			ToastUtils.showToast(this.activity.hostActivity, "SD卡不存在", Toast.LENGTH_SHORT);
		}
		// Runs after either branch, so the popup closes even when no camera is started.
		this.activity.popupWindow.dismiss();
	}
}
