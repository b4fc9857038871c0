package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class ResetAlbumClickListener implements View.OnClickListener {
    final BindMobPhoneReset owner;
    ResetAlbumClickListener(BindMobPhoneReset bindMobPhoneReset) {
        owner = bindMobPhoneReset;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        owner.startActivityForResult(intent, BindMobPhoneReset.REQUEST_PICK_IMAGE);
        owner.popupWindow.dismiss();
    }
}
