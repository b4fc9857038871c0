/*
 * Stops the refresh and retry timers before opening QrOptionActivity from the home screen.
 * QrPayHomeCloseListener receives that screen's result.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

class QrOptionOpenClickListener implements View.OnClickListener {
    final QrPayHomeActivity activity;

    QrOptionOpenClickListener(QrPayHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stopRefreshTimer();
        this.activity.stopRetryTimer();
        Intent intent = new Intent(this.activity, QrOptionActivity.class);
        this.activity.activity.startAcForResult(intent, new QrPayHomeCloseListener(this));
    }
}
