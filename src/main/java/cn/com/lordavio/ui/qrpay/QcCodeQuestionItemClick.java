/*
 * Forwards a tap on a list row to the activity's adapter, passing the row position to showLayout
 * so the adapter handles that row.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;
import android.widget.AdapterView;

class QcCodeQuestionItemClick implements AdapterView.OnItemClickListener {
    final QcCodeQuestionActivity activity;

    QcCodeQuestionItemClick(final QcCodeQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.showLayout(position);
    }
}
