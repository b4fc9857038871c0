/*
 * On click, an empty or whitespace-only firm name in SalaryLoanConfrimActivity shows a long toast
 * asking for a keyword. Any other text calls toKeyWordQuery.
 */
package cn.com.lordavio.ui.salaryloan;

import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

class KeywordSearchClickListener implements View.OnClickListener {
    final SalaryLoanConfrimActivity activity;

    KeywordSearchClickListener(SalaryLoanConfrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.firmNameEdit.getText().toString().trim().equals("")) {
            ToastUtils.showToast(activity, "请输入关键字", Toast.LENGTH_LONG);
        } else {
            activity.toKeyWordQuery();
        }


    }
}
