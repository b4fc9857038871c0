/*
 * Opens the system gallery from the photo popup while the bound mobile phone is being changed. The
 * result comes back under REQUEST_PICK_IMAGE.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class AlbumButtonListener implements android.view.View.OnClickListener
{
    final BindMobPhoneModify activity;

    AlbumButtonListener( BindMobPhoneModify activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.activity.startActivityForResult(intent, BindMobPhoneModify.REQUEST_PICK_IMAGE);
        // Closes the popup after starting the picker.
        this.activity.popupWindow.dismiss();
    }
}
