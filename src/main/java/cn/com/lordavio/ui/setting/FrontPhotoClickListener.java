package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class FrontPhotoClickListener implements View.OnClickListener {
    final EAcPswReset owner;

    FrontPhotoClickListener(EAcPswReset reset) {
        this.owner = reset;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        owner.startActivityForResult(intent, EAcPswReset.PICK_REQUEST);
        owner.photoPopup.dismiss();
    }
}
