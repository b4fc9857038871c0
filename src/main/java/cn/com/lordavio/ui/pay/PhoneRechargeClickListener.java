package cn.com.lordavio.ui.pay;

import android.view.View;

import java.util.HashMap;

/** 话费充值 */
class PhoneRechargeClickListener implements View.OnClickListener {

    final PaymentMainActivity activity;

    PhoneRechargeClickListener(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The confirm request is built only after the phone number passes validation. feeType,
        // rechargeAmount and phoneType reflect the last spinner selections.
        if (activity.validatePhone()) {
            activity.activity.showDialog();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("AcNo", activity.eAcctInfo.getTitle()); // 付款卡号
            params.put("FeeType", activity.feeType); // 费用类型
            params.put("Recharge", activity.rechargeAmount); // 充值金额
            params.put("MobilePhone", activity.phoneEdit.getText().toString()); // 手机号码
            params.put("PhoneType", activity.phoneType); // 运营商类型
            params.put("Remark", activity.remarkEdit.getText().toString()); // 摘要
            // Avail is the raw balance string from the balance query, not the formatted text shown
            // in tipView.
            params.put("Avail", activity.availBal); // 可用余额

            String rechargePhoneConfirmUrl = "https://payment.example/portal/RechargePhoneConfirm.do";

            // 话费缴费确认
            activity.activity.requestPost(
                    rechargePhoneConfirmUrl, params,
                    new PhoneRechargeResponseCallback(this));
            activity.activity.showDialog();
        }
    }

}
