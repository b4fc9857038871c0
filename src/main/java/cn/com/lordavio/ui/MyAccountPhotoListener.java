/*
 * Takes a picked bitmap for the account fragment, makes it round with ImageUtils, and posts it as
 * the PhonePicture stream through HttpRequests.postRequest, handing the round bitmap to
 * MyAccountPhotoUploadCallback so the avatar can be updated afterward. A null bitmap does nothing.
 */
package cn.com.lordavio.ui;

import android.graphics.Bitmap;

import cn.com.braretro.callback.BitmapCallback;
import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.BitmapCodec;
import cn.com.braretro.util.HttpRequests;
import cn.com.braretro.util.ImageUtils;

import com.loopj.android.http.RequestParams;

class MyAccountPhotoListener implements BitmapCallback {
	final MyAccountFragment fragment;
	
	MyAccountPhotoListener(MyAccountFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onBitmap(Bitmap bitmap) {
		if (bitmap != null) {// 判断照片是否为空
			AppLogger.logInfoForContext(fragment.activity, "图片不为空，执行上传操作！");
			RequestParams params = new RequestParams();
			// 将图片处理为圆形图片
			bitmap = ImageUtils.toRoundBitmap(bitmap);
			params.put("PhonePicture", BitmapCodec.getInstance()
					.bitmapToInputStream(bitmap));
			HttpRequests.postRequest(fragment.activity, params,
					"PhotoModifySubmitForPhone.do", new MyAccountPhotoUploadCallback(this, bitmap));
		}
	}

}
