package cn.com.lordavio.ui.setting;

import android.view.View;
import android.widget.AdapterView;

class ClientInfoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ClientInfoManagerConfirmActivity owner;
    ClientInfoSpinnerListener(ClientInfoManagerConfirmActivity clientInfoManagerConfirm) {
        owner = clientInfoManagerConfirm;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // dutyValue takes the selected item, which must be a String or the cast throws.
        // onNothingSelected keeps the previous value.
        owner.dutyValue = (String)parent.getSelectedItem();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
