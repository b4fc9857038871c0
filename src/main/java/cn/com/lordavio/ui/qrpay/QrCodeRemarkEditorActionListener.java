/*
 * Consumes the remark field's Enter key action only when the field already has exactly two lines;
 * any other case returns false and is left to default handling.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.KeyEvent;
import android.widget.TextView;

class QrCodeRemarkEditorActionListener implements TextView.OnEditorActionListener {
    final QrCodeRemarkActivity activity;

    QrCodeRemarkEditorActionListener(final QrCodeRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && activity.remarkEdit.getLineCount() == 2);
    }

}
