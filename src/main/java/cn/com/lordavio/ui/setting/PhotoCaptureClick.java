package cn.com.lordavio.ui.setting;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

/**
 * 拍照按钮点击事件监听器
 */
class PhotoCaptureClick implements View.OnClickListener {
    final EAcPswReset owner;

    PhotoCaptureClick(EAcPswReset reset) {
        this.owner = reset;
    }

    /**
     * Capture only starts when external storage reports "mounted". The photo dialog is dismissed
     * in either case.
     */
    @Override
    public void onClick(View v) {
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            ContentValues values = new ContentValues();
            // A new MediaStore row is inserted first so the camera has a target to write into.
            // imageUri is replaced on every click.
            owner.imageUri = owner.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 将拍照结果保存至imageUri
            captureIntent.putExtra("output", owner.imageUri);
            owner.startActivityForResult(captureIntent, EAcPswReset.CAPTURE_REQUEST);
        } else {
            ToastUtils.showToast(owner, "SD卡不存在", Toast.LENGTH_SHORT);
        }
        owner.photoPopup.dismiss();
    }
}
