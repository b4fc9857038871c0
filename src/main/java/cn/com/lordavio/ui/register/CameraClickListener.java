/*
 * Opens the system gallery so the user can pick an ID photo during registration.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	
	final AutoRegister_IDInputActivity activity;

	CameraClickListener(AutoRegister_IDInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 从相册选择; the result comes back under pickImageRequest with the image in its data.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, AutoRegister_IDInputActivity.pickImageRequest);
		// The photo popup is dismissed right after the picker launches, so it does not stay over
		// the gallery.
		activity.photoPopup.dismiss();
	}
};
