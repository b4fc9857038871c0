/*
 * Delete button of the utility record dialog: it closes the dialog, shows progress and posts the
 * selected record's FeeSeq to the delete endpoint.
 */
package cn.com.lordavio.ui.pay;

import android.content.DialogInterface;

import java.util.HashMap;

class RecordQryDeleteClickListener implements DialogInterface.OnClickListener {
    final PaymentRecordQryActivity activity;

    RecordQryDeleteClickListener(PaymentRecordQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.activity.showDialog();

        HashMap requestData = new HashMap();

        // selectedRecord is set by onItemClick before the dialog opens, and its FeeSeq is the only
        // field sent.
        requestData.put("FeeSeq", activity.selectedRecord.getFeeSeq());

        String url = "https://mobile.example/portal/RecordDel.do";
        activity.activity.requestPost(url, requestData, new RecordQryDeleteResponseHandler(this));
    }
}
