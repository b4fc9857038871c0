/*
 * Shows a captcha image. On success the result is cast to a Bitmap, turned into a Drawable by
 * BitmapCodec and set as the activity's captchaImage background; failures are ignored, so the old
 * image stays.
 */
package cn.com.lordavio.ui.register;

import android.graphics.Bitmap;

import cn.com.braretro.util.BitmapCodec;
import com.melvitix.http.client.ResultCallback;

class CaptchaImageCallback2 implements ResultCallback
{
    final AutoRegister_MainActivity activity;
    
    CaptchaImageCallback2(AutoRegister_MainActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Object error)
    {
        
    }
    
    @Override
    public void onSuccess(Object result)
    {
        activity.captchaImage.setBackgroundDrawable(BitmapCodec.getInstance().toDrawable((Bitmap) result));
    }
}
