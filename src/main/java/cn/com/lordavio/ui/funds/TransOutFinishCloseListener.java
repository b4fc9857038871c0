/*
 * Close listener on the transfer-in result page: it sets result code 100 and finishes, so the
 * confirm page that opened it with request code 101 gets 100 back.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;

/**
 * 转入结果页 —— 点击后设置结果码并关闭页面
 */
class TransOutFinishCloseListener implements View.OnClickListener {

    private final FundsTransIn_FinishActivity activity;

    TransOutFinishCloseListener(FundsTransIn_FinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(100);
        activity.finish();
    }
}
