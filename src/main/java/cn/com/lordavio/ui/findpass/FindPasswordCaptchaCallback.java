package cn.com.lordavio.ui.findpass;

import android.graphics.Bitmap;

import cn.com.braretro.util.BitmapCodec;

import com.melvitix.http.client.ResultCallback;

/**
 * Shows the fetched captcha bitmap. A failed fetch leaves the previous image in place.
 */
class FindPasswordCaptchaCallback implements ResultCallback {
   FindPasswordCaptchaCallback( FindPasswordApproveActivity activity ){
      this.activity = activity;
   }
   final FindPasswordApproveActivity activity;
   @Override
   public void onFailure( Object result ) {
   }
   @Override
   public void onSuccess( Object result ) {
      activity.captchaImage.setBackgroundDrawable( BitmapCodec.getInstance()
                                                              .toDrawable( (Bitmap) result ) );
   }
}
