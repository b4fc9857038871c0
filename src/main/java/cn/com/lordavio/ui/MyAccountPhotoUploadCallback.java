/*
 * Finishes a photo upload started by MyAccountPhotoListener: on confirm it shows the round bitmap
 * in the fragment's avatar view and stores its Base64 encoding through constant.setCookie; cancel
 * leaves both untouched.
 */
package cn.com.lordavio.ui;

import android.graphics.Bitmap;

import cn.com.braretro.util.BitmapCodec;
import cn.com.braretro.util.DialogActionCallback;

class MyAccountPhotoUploadCallback implements DialogActionCallback {
	private final Bitmap bitmap;
	final MyAccountPhotoListener owner;

	MyAccountPhotoUploadCallback(MyAccountPhotoListener owner,Bitmap bitmap){
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void onConfirm() {
		owner.fragment.avatarImage.setImageBitmap(bitmap);
		owner.fragment.activity.constant.setCookie(BitmapCodec.getInstance()
				.encodeBitmapToBase64(bitmap));
	}

	@Override
	public void onCancel() {
	}
}
