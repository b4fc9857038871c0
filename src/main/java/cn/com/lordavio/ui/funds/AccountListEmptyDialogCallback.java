/*
 * Notice-dialog callback for an empty transfer-in account list: confirming finishes the
 * transfer-in page reached through the data handler, and cancelling does nothing.
 */
package cn.com.lordavio.ui.funds;

import cn.com.braretro.util.DialogActionCallback;

/**
 * 账户列表为空提示框 —— 确认后关闭转入页
 */
class AccountListEmptyDialogCallback implements DialogActionCallback {

    private final TransInEnterDataHandler host;

    AccountListEmptyDialogCallback(TransInEnterDataHandler host){
        this.host = host;
    }

    @Override
    public void onConfirm() {
        host.activity.finish();
    }

    @Override
    public void onCancel() {

    }

}
