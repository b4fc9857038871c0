/*
 * Spinner listener on the transfer-in page that stores the chosen AcListInfo and its inner-account
 * flag on the page for each selection. It then relabels the bank and name fields and shows or
 * hides the amount area from that flag, repeating the first-item setup in TransInEnterDataHandler,
 * so the two must change together.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.AcListInfo;

/**
 * 转入输入 —— 账户 Spinner 选择监听器
 */
class TransInAccountSelectListener implements AdapterView.OnItemSelectedListener {

    private final FundsTransIn_EnterActivity activity;

    TransInAccountSelectListener(FundsTransIn_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter instead of using position; the cast needs an adapter of
        // AcListInfo, such as the one TransInEnterDataHandler installs.
        activity.selectedAccount = (AcListInfo) parent.getSelectedItem();
        // 调整收款银行
        activity.transferMode = activity.selectedAccount.getIsInnerAccount();
        // Only the exact string "1" takes the in-bank branch, which also queries the balance; any
        // other value, null included, is treated as another bank and hides the amount area.
        if ("1".equals(activity.transferMode)) {
            // 本行转账
            activity.bankNameText.setText(activity.selectedAccount.getOpenBankName());
            activity.feeText.setText(activity.selectedAccount.getAcName());
            activity.queryAccountBalance();
            activity.amountLayout.setVisibility(View.VISIBLE);
        } else {
            // 其他银行转账
            activity.bankNameText.setText(activity.selectedAccount.getPyrOBkNam());
            activity.feeText.setText(activity.selectedAccount.getPyrNam());
            activity.amountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
