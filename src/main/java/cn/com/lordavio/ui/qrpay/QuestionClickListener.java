/*
 * Click handler that forwards to QcCodeQuestionActivity through the activity's startForwardIntent,
 * with no state checks.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

class QuestionClickListener implements View.OnClickListener {
    final QrOptionActivity activity;

    QuestionClickListener(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startForwardIntent(QcCodeQuestionActivity.class);
    }
}
