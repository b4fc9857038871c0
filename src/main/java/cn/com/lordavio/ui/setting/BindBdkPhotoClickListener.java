/*
 * Opens the system gallery from the popup while the bound card is being changed, with the result
 * returned under pickImageRequest.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class BindBdkPhotoClickListener implements android.view.View.OnClickListener
{
    final BindBdkModify activity;

    BindBdkPhotoClickListener( BindBdkModify activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.activity.startActivityForResult(intent, BindBdkModify.pickImageRequest);
        // Dismisses the popup once the picker has started.
        this.activity.popupWindow.dismiss();
    }
}
