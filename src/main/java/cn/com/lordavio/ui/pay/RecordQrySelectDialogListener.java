/*
 * Confirm button of the utility record dialog: it finishes with result code 10, returning
 * selectedRecord under Info in a Bundle that is stored in the intent as the extra bundle.
 */
package cn.com.lordavio.ui.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

class RecordQrySelectDialogListener implements DialogInterface.OnClickListener {
    final PaymentRecordQryActivity activity;

    RecordQrySelectDialogListener(PaymentRecordQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Info", activity.selectedRecord);
        intent.putExtra("bundle", bundle);
        activity.setResult(10, intent);
        activity.finish();
    }
}
