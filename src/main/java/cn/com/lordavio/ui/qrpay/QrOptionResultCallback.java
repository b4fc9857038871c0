package cn.com.lordavio.ui.qrpay;

import com.melvitix.http.client.o;

class QrOptionResultCallback implements o {
    final QrOptionActivity activity;

    QrOptionResultCallback(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void b(Object response) {
        // Parsing and dialog dismissal on this path are left to handleSetInfoResponse.
        this.activity.handleSetInfoResponse(response);
    }
}
