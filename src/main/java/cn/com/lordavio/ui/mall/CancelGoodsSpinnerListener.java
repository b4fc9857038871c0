/*
 * Keeps CancelGoodsActivity.reason equal to the reason spinner's current text each time a row is
 * selected.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.AdapterView;

/**
 * 取消货物下拉列表监听
 */
class CancelGoodsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CancelGoodsActivity activity;


    CancelGoodsSpinnerListener(CancelGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
        // Reads the spinner instead of the callback arguments, and the cast relies on the adapter
        // holding String items.
        activity.reason = (String) activity.reasonSpinner.getSelectedItem();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
