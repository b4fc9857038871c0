/*
 * Forwards a successful QR apply reply, unparsed, to handleQrApplyResponse. On failure it only
 * closes the loading dialog, leaving the current screen unchanged.
 */
package cn.com.lordavio.ui.qrpay;

import com.melvitix.http.client.ResultCallback;

class QrPayHomeHttpCallback implements ResultCallback {

    final QrPayHomeActivity activity;


    QrPayHomeHttpCallback(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.handleQrApplyResponse(result);
    }
}
