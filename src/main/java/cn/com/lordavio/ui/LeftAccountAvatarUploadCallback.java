/*
 * Applies an uploaded avatar once its dialog is confirmed. The rounded bitmap from
 * LeftAccountAvatarListener is shown in avatarView and stored Base64-encoded through
 * constant.setCookie; cancel leaves everything as it was.
 */
package cn.com.lordavio.ui;

import android.graphics.Bitmap;

import cn.com.braretro.util.BitmapCodec;
import cn.com.braretro.util.DialogActionCallback;

class LeftAccountAvatarUploadCallback implements DialogActionCallback {
	final LeftAccountAvatarListener owner;
	private final Bitmap bitmap;
	
	LeftAccountAvatarUploadCallback(LeftAccountAvatarListener owner, Bitmap bitmap){
		this.owner = owner;
		this.bitmap = bitmap;
	}
	@Override
	public void onConfirm() {
		owner.fragment.avatarView.setImageBitmap(bitmap);
		owner.fragment.activity.constant.setCookie(BitmapCodec.getInstance()
				.encodeBitmapToBase64(bitmap));
	}
	@Override
	public void onCancel() {
	}
}
