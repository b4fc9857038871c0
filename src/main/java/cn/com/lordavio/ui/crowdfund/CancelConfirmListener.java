/*
 * Confirm-dialog callback for cancelling a crowdfund. On confirm it shows the progress dialog and
 * posts the record's code, frozen number, product name, amounts and initiator flag together with
 * the account name, and CancelResponseCallback handles the reply.
 */
package cn.com.lordavio.ui.crowdfund;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.DialogActionCallback;

class CancelConfirmListener implements DialogActionCallback {
    final MyCrowdFund_QryDetailActivity activity;
    private final CrowdFundInfo info;

    CancelConfirmListener(MyCrowdFund_QryDetailActivity activity, CrowdFundInfo info) {
        this.activity = activity;
        // info is the record captured when the dialog was built, so the request sends that record
        // rather than a value read from the activity later.
        this.info = info;
    }

    @Override
    public void onConfirm() {
        activity.activity.showDialog();
        java.util.HashMap<String, String> param = new java.util.HashMap<String, String>();
        param.put("CrowdFundCode", info.getCrowdFundCode());
        param.put("AccountNo", activity.accountInfo.getName());
        param.put("FrozenNumber", info.getFrozenNumber());
        param.put("ProductName", info.getProductName());
        param.put("CrowdMoney", info.getCrowdMoney());
        param.put("TotalMoney", info.getTotalMoney());
        param.put("IsInitiator", info.getIsInitiator());
        activity.activity.requestPost("https://mobile.example/portal/CrowdFundCancel.do",
                param, new CancelResponseCallback(this));
    }

    /**
     * Dismissing the dialog sends nothing and leaves the screen as it is.
     */
    @Override
    public void onCancel() {
    }
}
