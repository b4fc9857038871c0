/*
 * Processes the server reply to enabling the password-free limit. Either outcome dismisses the
 * progress dialog. A reply accepted by checkResponse hides the amount picker row and turns the
 * switch icon on. The shown amount, Constant.freeAmount and the hint text are all filled from
 * result.FreeAmount in the reply.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;

import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FreeAmountOpenCallback implements ResultCallback {
    final QrOptionActivity activity;

    FreeAmountOpenCallback(QrOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object response) {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object response) {
        this.activity.activity.dismissDialog();
        AppLogger.logDebugForContext(this.activity.activity, "二维码小额免密开启 : " + response.toString());
        JSONObject object = JSON.parseObject(response.toString());
        if(this.activity.activity.checkResponse(object)) {
            this.activity.freePayRow.setVisibility(View.GONE);
            JSONObject result = object.getJSONObject("result");
            this.activity.freeStateIcon.setImageResource(R.drawable.qr_switch_on);
            this.activity.freeAmountLayout.setVisibility(View.VISIBLE);
            this.activity.freeAmountText.setText(result.getString("FreeAmount"));
            // The granted amount is kept in Constant.freeAmount, which FreeAmountResultListener
            // and AmountListAdapter read back as the current limit.
            Constant.freeAmount = result.getString("FreeAmount");
            // With isFreePayOpen true, the next FreeAmountClickListener click and
            // QrCloseConfirmListener confirmation both take the password-free close path.
            Constant.isFreePayOpen = true;
            this.activity.freeHintText.setText("开通小额免密功能后，消费类交易金额在" + result.getString("FreeAmount") + "元人民币（含）以下的，将不再需要输入交易密码");
        } else {
            this.activity.activity.dismissDialog();
        }
    }
}
