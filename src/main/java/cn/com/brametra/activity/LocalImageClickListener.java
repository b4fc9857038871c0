/*
 * On click, opens the system picker for images in external storage through startActivityForResult
 * with CaptureActivity.pickImageCode, so the chosen image returns to that activity tagged with
 * that request code.
 */
package cn.com.brametra.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册中选取二维码图片，结果在CaptureActivity.onActivityResult中解析
 */
class LocalImageClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	LocalImageClickListener(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, CaptureActivity.pickImageCode);
	}
}
