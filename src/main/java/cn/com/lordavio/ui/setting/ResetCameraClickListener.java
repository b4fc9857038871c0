/*
 * Handles the take-photo choice in BindMobPhoneReset's picker popup. With external storage
 * mounted, it creates a MediaStore image entry, stores its URI in the owner's imageUri and
 * launches the camera to write there; otherwise it shows a toast. The popup is closed in both
 * cases.
 */
package cn.com.lordavio.ui.setting;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class ResetCameraClickListener implements View.OnClickListener {
    final BindMobPhoneReset owner;
    ResetCameraClickListener(BindMobPhoneReset bindMobPhoneReset) {
        owner = bindMobPhoneReset;
    }
    @Override
    public void onClick(View v) {
        // The new entry lives in external storage, so without mounted storage no camera is
        // launched and imageUri is not replaced.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // An empty MediaStore entry is inserted first so the camera writes the full-size image
            // to imageUri. The result returns with REQUEST_TAKE_PHOTO.
            owner.imageUri = owner
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.imageUri);
            owner.startActivityForResult(intent, BindMobPhoneReset.REQUEST_TAKE_PHOTO);
        } else {
            ToastUtils.showToast(owner, "SD卡不存在",
                    Toast.LENGTH_SHORT);
        }
        owner.popupWindow.dismiss();
    }
}
