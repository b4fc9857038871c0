/*
 * Tapping a row stores the matching entry as selectedInfo and opens the delete dialog.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.PaymentInfo;

class PhoneQryItemClickListener implements AdapterView.OnItemClickListener {
    final PaymentPhoneQryActivity activity;

    PhoneQryItemClickListener(PaymentPhoneQryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes selectedRecords, the list the adapter was built with, not records.
        activity.selectedInfo = (PaymentInfo) activity.selectedRecords.get(position);
        activity.showDeleteDialog();

    }
}
