package cn.com.lordavio.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class ForseModifyPhotoClickListener implements View.OnClickListener {
	final ForseModifyClientInfoActivity activity;
	ForseModifyPhotoClickListener(ForseModifyClientInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		this.activity.startActivityForResult(intent, ForseModifyClientInfoActivity.REQUEST_CODE_GALLERY);
		this.activity.popupWindow.dismiss();
	}
}
