/*
 * Click listener that opens BankCardExplainActivity through the transfer-in page's
 * startForwardIntent helper instead of building an Intent itself.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;

/**
 * 转入输入 —— 银行卡说明点击监听器
 */
class BankCardExplainClickListener implements View.OnClickListener {

    private final FundsTransIn_EnterActivity activity;

    BankCardExplainClickListener(FundsTransIn_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startForwardIntent(BankCardExplainActivity.class);
    }
}
