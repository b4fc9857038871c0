/*
 * Handles the result of the password-check screen started by FreeAmountClickListener. It repeats
 * FreeAmountOpenCallback's screen update: it hides the picker row, turns the switch on and shows
 * the amount and hint. Unlike that callback, it leaves Constant.isFreePayOpen unchanged.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.ui.base.IntentResultListener;

class FreeAmountResultListener implements IntentResultListener {
    final FreeAmountClickListener owner;

    FreeAmountResultListener(FreeAmountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Intent data) {
        // Only closeTag 3 updates the row, and the amount shown comes from Constant.freeAmount,
        // set by AmountItemClickListener before the request.
        if(data != null && data.getExtras().getInt("closeTag") == 3) {
            this.owner.activity.freePayRow.setVisibility(View.GONE);
            this.owner.activity.freeStateIcon.setImageResource(R.drawable.qr_switch_on);
            this.owner.activity.freeAmountLayout.setVisibility(View.VISIBLE);
            this.owner.activity.freeAmountText.setText(Constant.freeAmount);
            this.owner.activity.freeHintText.setText("开通小额免密功能后，消费类交易金额在" + Constant.freeAmount + "元人民币（含）以下的，将不再需要输入交易密码");
        }
    }
}
