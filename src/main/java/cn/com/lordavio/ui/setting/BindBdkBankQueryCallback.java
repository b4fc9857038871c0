/*
 * Handles the bank lookup reply for the card number entered on BindBdkModify. It copies BankId,
 * BankName and LordaVioAcNoFlag into payeeBankId, payeeBankName and innerFlag. When checkResponse
 * accepts the reply and BankId is empty or missing, the card is marked unsupported. Otherwise the
 * bank name fills cardTipView and the flag picks which password row is shown.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BindBdkBankQueryCallback
    implements ResultCallback
{
    final BindBdkModify activity;

    BindBdkBankQueryCallback( BindBdkModify activity )
    {
        this.activity = activity;
    }

    /**
     * A failed lookup does nothing here, so bankSupported and the tip text keep their previous
     * values.
     */
    @Override
    public void onFailure(Object errMsg)
    {}

    @Override
    public void onSuccess(Object respMsg)
    {
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        if (this.activity.activity.checkResponse(resultJ))
        {
            // bankSupported is set true first and reset to false below only when no bank id came
            // back, so after an accepted reply it always matches the BankId result.
            this.activity.bankSupported = true;
            this.activity.innerFlag = resultJ.getString("LordaVioAcNoFlag");
            this.activity.payeeBankId = resultJ.getString("BankId");
            this.activity.payeeBankName = resultJ.getString("BankName");
            if (this.activity.payeeBankId == null || this.activity.payeeBankId.equals(""))
            {
                this.activity.bankSupported = false;
                this.activity.cardTipView.setText("");
                ToastUtils.showToast(this.activity, "暂不支持该银行卡，请更换银行卡", Toast.LENGTH_SHORT);
            }
            else
            {
                this.activity.cardTipView.setText(this.activity.payeeBankName);
                // Flag "1" shows newPasswordLayout and hides tradePasswordLayout, "0" does the
                // reverse, and any other value leaves both rows as they were.
                if (this.activity.innerFlag.equals("1"))
                {
                    this.activity.tradePasswordLayout.setVisibility(View.GONE);
                    this.activity.newPasswordLayout.setVisibility(View.VISIBLE);
                } else if (this.activity.innerFlag.equals("0"))
                {
                    this.activity.newPasswordLayout.setVisibility(View.GONE);
                    this.activity.tradePasswordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
