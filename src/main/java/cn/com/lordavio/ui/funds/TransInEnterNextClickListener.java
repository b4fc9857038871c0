/*
 * Next-button listener on the transfer-in page that validates the amount, then picks one of three
 * submit calls from state set by TransInEnterDataHandler and the spinner listener.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;

/**
 * 转入输入 —— 下一步按钮点击监听器
 */
class TransInEnterNextClickListener implements View.OnClickListener {

    private final FundsTransIn_EnterActivity activity;

    TransInEnterNextClickListener(FundsTransIn_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateAmount()) {
            // PpayFlag "1" goes to confirmPayIn whatever the account list holds; reading
            // transferPreInfo needs the page data to have arrived first.
            if ("1".equals(activity.transferPreInfo.getPpayFlag())) {
                // PpayFlag 为 1 时的转入流程
                activity.confirmPayIn();
            } else {
                // An empty list makes no call; transferMode "1" calls toTransferIn, and any other
                // value calls confirmUnionpayIn.
                if (activity.transferRecords.size() > 0) {
                    if ("1".equals(activity.transferMode)) {
                        // 本行账户转入
                        activity.toTransferIn();
                    } else {
                        // 他行账户转入
                        activity.confirmUnionpayIn();
                    }
                }
            }
        }
    }
}
