/*
 * Opens the system gallery so the user can pick a photo for the personal-info step, with the
 * result returned under REQUEST_ALBUM.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class PopupCameraClickListener implements View.OnClickListener {

    final LoanSignPerInfoActivity activity;

    PopupCameraClickListener(LoanSignPerInfoActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, LoanSignPerInfoActivity.REQUEST_ALBUM);
        // The photo popup closes once the picker is launched.
        activity.photoPopup.dismiss();
    }
}
