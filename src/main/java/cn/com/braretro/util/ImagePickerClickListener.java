package cn.com.braretro.util;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.lordavio.ui.base.BaseActivity;

class ImagePickerClickListener implements View.OnClickListener {

	private final BaseActivity activity;
	private final BitmapCallback callback;
	private final PopupWindow popupWindow;
	private final boolean cropEnabled;

	ImagePickerClickListener(BaseActivity act, PopupWindow popup,
						boolean enabled, BitmapCallback callbackEntity) {
		activity = act;
		popupWindow = popup;
		cropEnabled = enabled;
		callback = callbackEntity;
	}

	@Override
	public void onClick(View view) {
		// 从相册选择图片
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startAcForResult(intent, new ImagePickResultListener(this, activity, cropEnabled, callback));
		popupWindow.dismiss();
	}
}
