/*
 * Opens the system camera for BindBdkModify when external storage is mounted, giving it a new
 * MediaStore image entry to write into. Without mounted storage it shows a toast saying the SD
 * card is missing.
 */
package cn.com.lordavio.ui.setting;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class BindBdkCameraClickListener implements android.view.View.OnClickListener
{
    final BindBdkModify activity;

    BindBdkCameraClickListener( BindBdkModify activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues contentvalues = new ContentValues();
            // The new entry's Uri is kept in imageUri and passed as the output extra, so the
            // camera writes the picture into that entry instead of returning it in the result
            // intent.
            this.activity.imageUri = this.activity.getContentResolver().insert(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
            intent.putExtra("output", this.activity.imageUri);
            this.activity.startActivityForResult(intent, BindBdkModify.cameraRequest);
        }
        else
        {
            ToastUtils.showToast(this.activity, "SD卡不存在", Toast.LENGTH_SHORT);
        }
        // Runs after both branches, so the photo popup closes even when no camera was started.
        this.activity.popupWindow.dismiss();
    }
}
