/*
 * Opens the system gallery from the client info screen, with the result returned under
 * pickRequestCode.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the photo from the album; onActivityResult reads the chosen image from the result data.
 */
class ClientInfoAlbumListener implements View.OnClickListener {
    final ClientInfoManagerPreActivity owner;
    ClientInfoAlbumListener(ClientInfoManagerPreActivity clientInfoManagerPre) {
        owner = clientInfoManagerPre;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        owner.startActivityForResult(intent, ClientInfoManagerPreActivity.pickRequestCode);
        // Closes pickPopup after the picker is launched.
        owner.pickPopup.dismiss();
    }
}
