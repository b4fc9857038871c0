/*
 * Starts the camera from the approval screen's photo popup. When external storage is mounted, it
 * inserts an empty image entry into the media store and keeps its URI on the screen as captureUri.
 * It passes that URI as the capture output, so the photo is written there, and the result returns
 * to the screen under REQUEST_IMAGE_CAPTURE. Without mounted storage only a toast is shown, and
 * the popup is dismissed in both cases.
 */
package cn.com.lordavio.ui.findpass;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class ImageCaptureClickListener implements View.OnClickListener {
   ImageCaptureClickListener( FindPasswordApproveActivity activity ){
      this.activity = activity;
   }
   final FindPasswordApproveActivity activity;
   
   @Override
   public void onClick( View v ) {
      // Only the fully mounted state counts; read-only or absent storage falls through to the
      // toast branch.
      boolean flag = Environment.getExternalStorageState()
                                .equals( Environment.MEDIA_MOUNTED ); // 判断设备是否有SD卡
      if( flag ) {// 如果有sd卡
         Intent intent = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE );
         ContentValues values = new ContentValues();
         activity.captureUri = activity
                              .getContentResolver()
                              .insert(
                                      MediaStore.Images.Media.EXTERNAL_CONTENT_URI ,
                                      values );
         intent.putExtra(
                         MediaStore.EXTRA_OUTPUT ,
                         activity.captureUri );
         activity.startActivityForResult(
                                         intent ,
                                         FindPasswordApproveActivity.REQUEST_IMAGE_CAPTURE );
      } else {
         ToastUtils.showToast( activity ,
                               "SD卡不存在" ,
                               Toast.LENGTH_SHORT );
      }

      activity.popupWindow.dismiss();
   }
}
