/*
 * Receives the bitmap chosen as avatar in LeftAccountFragment. A non-null bitmap is logged,
 * rounded, turned into a stream and posted as PhonePicture to PhotoModifySubmitForPhone.do, with
 * an upload callback that holds the rounded bitmap. A null bitmap does nothing.
 */
package cn.com.lordavio.ui;

import android.graphics.Bitmap;

import cn.com.braretro.callback.BitmapCallback;

import com.loopj.android.http.RequestParams;

import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.BitmapCodec;
import cn.com.braretro.util.HttpRequests;
import cn.com.braretro.util.ImageUtils;

class LeftAccountAvatarListener implements BitmapCallback{
	final LeftAccountFragment fragment;
	LeftAccountAvatarListener(LeftAccountFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onBitmap(Bitmap bitmap) {//头像上传;
		if (bitmap != null) {
			AppLogger.logInfoForContext(fragment.activity,
					"图片不为空，执行上传操作！");
			// 上传request
			RequestParams params = new RequestParams();
			// The rounded bitmap replaces the original so the upload and the callback use the same
			// image.
			bitmap = ImageUtils.toRoundBitmap(bitmap);
			params.put("PhonePicture", BitmapCodec.getInstance().bitmapToInputStream(bitmap));
			HttpRequests.postRequest(fragment.activity, params, "PhotoModifySubmitForPhone.do", 
					new LeftAccountAvatarUploadCallback(this, bitmap));
		}		
	}
}
