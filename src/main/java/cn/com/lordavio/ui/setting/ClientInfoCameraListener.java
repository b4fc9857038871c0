package cn.com.lordavio.ui.setting;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class ClientInfoCameraListener implements View.OnClickListener {
    final ClientInfoManagerPreActivity owner;
    ClientInfoCameraListener(ClientInfoManagerPreActivity clientInfoManagerPre) {
        owner = clientInfoManagerPre;
    }

    @Override
    public void onClick(View v) {

        // The photo target is created in external MediaStore, so mounted external storage is
        // required. Otherwise a toast is shown on hostActivity.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            // An empty MediaStore entry is inserted first so the camera writes the full-size image
            // to photoUri. The result returns with cameraRequestCode.
            owner.photoUri = owner
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.photoUri);
            owner.startActivityForResult(intent, ClientInfoManagerPreActivity.cameraRequestCode);
        } else {
            ToastUtils.showToast(owner.hostActivity, "SD卡不存在",
                    Toast.LENGTH_SHORT);
        }
        // The popup closes on both paths.
        owner.pickPopup.dismiss();
    }

}
