/*
 * Confirm button of the phone record dialog: it finishes with result code 1, returning
 * selectedInfo under Info in a Bundle that is stored in the intent as the extra bundle.
 */
package cn.com.lordavio.ui.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

class PhoneQrySelectDialogListener implements DialogInterface.OnClickListener {
    final PaymentPhoneQryActivity activity;

    PhoneQrySelectDialogListener(PaymentPhoneQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Info", activity.selectedInfo);
        intent.putExtra("bundle", bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
