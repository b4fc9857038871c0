/*
 * Passes a successful reply unchanged to handleSetInfoResponse. On failure it only dismisses the
 * progress dialog.
 */
package cn.com.lordavio.ui.qrpay;

import com.melvitix.http.client.ResultCallback;

class QrOptionResultCallback implements ResultCallback {
    final QrOptionActivity activity;

    QrOptionResultCallback(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        this.activity.handleSetInfoResponse(response);
    }
}
