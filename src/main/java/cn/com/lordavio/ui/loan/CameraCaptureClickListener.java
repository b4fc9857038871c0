/*
 * Handles a tap on the camera option of the LoanSignPerInfoActivity photo popup. When external
 * storage is mounted, it creates an empty image entry in the media store, stores that entry's Uri
 * on the activity and starts the camera to write the photo into it. Otherwise it shows a toast.
 * The popup is dismissed in both cases.
 */
package cn.com.lordavio.ui.loan;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class CameraCaptureClickListener implements View.OnClickListener {

    final LoanSignPerInfoActivity activity;

    CameraCaptureClickListener(LoanSignPerInfoActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();

            // 添加临时文件
            activity.imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
            activity.startActivityForResult(intent, LoanSignPerInfoActivity.REQUEST_CAMERA);
        } else {
            ToastUtils.showToast(activity, "SD卡不存在", Toast.LENGTH_SHORT);
        }
        activity.photoPopup.dismiss();
    }
}
