/*
 * Callback for the transfer-in page data request. It parses the response into transferPreInfo and
 * its account list, then sets up the page in one of three ways. The electronic-account layout
 * appears when PpayFlag is "1", a spinner of accounts with the first one selected when
 * AcListIsNull is "0", and otherwise a notice dialog that closes the page. The state it leaves on
 * the page (transferPreInfo, transferRecords, selectedAccount, transferMode) is what
 * TransInEnterNextClickListener and the confirm-step handlers read later.
 */
package cn.com.lordavio.ui.funds;

import android.view.View;
import android.widget.ArrayAdapter;

import cn.com.braretro.entity.AcListInfo;
import cn.com.braretro.parser.TransferPreParser;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/**
 * 转入输入 —— 转入页信息响应处理
 */
class TransInEnterDataHandler implements ResultCallback {

    /**
     * Package-private so AccountListEmptyDialogCallback can reach the page and finish it.
     */
    final FundsTransIn_EnterActivity activity;

    TransInEnterDataHandler(FundsTransIn_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(result.toString());

        if (activity.activity.checkResponse(json)) {
            // 获取交易前解析信息
            activity.transferPreInfo = new TransferPreParser().parseTransferPreInfo(json, "1");
            activity.transferRecords = activity.transferPreInfo.getAcListInfos();
            // Only the exact string "1" selects the electronic-account view; any other value, null
            // included, takes the bank-account path.
            if ("1".equals(activity.transferPreInfo.getPpayFlag())) {
                // PpayFlag 为 1 时显示电子账户信息
                activity.accountLayout.setVisibility(View.VISIBLE);
                activity.bankLayout.setVisibility(View.GONE);
                activity.spinnerLayout.setVisibility(View.GONE);
                activity.payeeText.setText(activity.transferPreInfo.getEceAcctNo());
                activity.bankNameText.setText(activity.transferPreInfo.getOpenBankName());
                activity.feeText.setText(activity.transferPreInfo.getPayerName());
            } else {
                activity.accountLayout.setVisibility(View.GONE);
                activity.bankLayout.setVisibility(View.VISIBLE);
                // The spinner path needs AcListIsNull to be exactly "0"; any other value, a
                // missing key included, shows the empty-list notice.
                if("0".equals(json.getString("AcListIsNull"))){
                    // 账户列表非空
                    ArrayAdapter<AcListInfo> adapter = new ArrayAdapter<AcListInfo>(activity, R.layout.spinner_item,
                            activity.transferRecords);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.accountSpinner.setAdapter(adapter);
                    activity.cardLayout.setVisibility(View.GONE);
                    // When AcListIsNull is "0", the list must hold at least one entry, or get(0)
                    // throws IndexOutOfBoundsException.
                    activity.selectedAccount = (AcListInfo) activity.transferRecords.get(0);
                    // 调整收款银行
                    activity.transferMode = activity.selectedAccount.getIsInnerAccount();
                    // Same branch as TransInAccountSelectListener: "1" fills the in-bank name
                    // fields, queries the balance and shows the amount area, and anything else
                    // uses the payer fields and hides it.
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
                    // payerText is set once here from the first account; the shown spinner
                    // listener does not update it on later selections.
                    activity.payerText.setText(((AcListInfo) activity.transferRecords.get(0)).getAccountNo());
                }else{
                    String msg = "您可通过如下两种方式进行充值：" +
                            "\n1、在pc端点击资金转入，签约超级网银协议即可通过直销银行实现资金转入。" +
                            "\n2、您可通过绑定银行卡的手机银行、网银或柜面渠道向电子账户转入资金。";
                    // The handler passes itself so that confirming the notice can finish the page
                    // through its activity field.
                    DialogUtils.showNoticeDialog(activity,msg,new AccountListEmptyDialogCallback(this));
                }
            }
        }
    }

}
