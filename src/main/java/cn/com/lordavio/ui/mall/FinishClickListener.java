/*
 * Finishes FinishActivity with result code 100; setResult comes before finish so the caller
 * receives that code.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 完成按钮点击事件
 *
 */
class FinishClickListener implements View.OnClickListener {
    final FinishActivity activity;

    FinishClickListener(FinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(100);
        activity.finish();
    }
}
