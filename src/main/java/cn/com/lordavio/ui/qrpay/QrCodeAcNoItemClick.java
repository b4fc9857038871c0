/*
 * Selects the paying account from the account list, reading the tapped row's map by position from
 * the shared QrCodeBean account list.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class QrCodeAcNoItemClick implements AdapterView.OnItemClickListener {
    final QrCodeAcNoListActivity activity;

    QrCodeAcNoItemClick(final QrCodeAcNoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map map = (Map)QrCodeBean.getInstance().accInfoList.get(position);
        // Tapping the account already selected does nothing; a different accNo is marked, stored
        // as PayAcNo and the screen closes with tag 1.
        if (!QrCodeBean.getInstance().PayAcNo.equals(map.get("accNo"))) {
            activity.adapter.showCheckMark(position);
            QrCodeBean.getInstance().PayAcNo = (String)map.get("accNo");
            activity.closeWithTag(1);
        }
    }

}
