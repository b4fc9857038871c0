/*
 * Moves from the payment check screen to the confirm screen once the entered amount passes the
 * activity's check. It builds the intent extras from three sources: the bill details of either the
 * water or the electricity info object, the typed amount and remark, and the incoming BilTyp
 * extra. It also adds an isAdd flag taken from the agreement checkbox, then starts
 * PaymentConfirmActivity for a result.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

class PaymentCheckNextClickListener implements View.OnClickListener {

    final PaymentCheckActivity activity;

    PaymentCheckNextClickListener(PaymentCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When validateAmount returns false the click does nothing, so no intent is built and
        // addFlag keeps its earlier value.
        if (activity.validateAmount()) {
            Intent intent = new Intent(activity, PaymentConfirmActivity.class);

            // "水费" reads from waterInfo, and every other fee type reads from electricityInfo. Both
            // branches send the same keys, so a key added to one must also be added to the other.
            if (activity.mode.equals("水费")) {
                intent.putExtra("FeeType", activity.waterInfo.getFeeType());
                intent.putExtra("Localized", activity.waterInfo.getLocalized());
                intent.putExtra("ClientNo", activity.waterInfo.getClientNo());
                intent.putExtra("ArrearageNum", activity.waterInfo.getArrearageNum());
                intent.putExtra("PayNo", activity.waterInfo.getPayNo());
                intent.putExtra("AvailBal", activity.waterInfo.getAvailBal());
                // PayNum and Tips are sent as the raw text of the fields and are not parsed into
                // numbers here.
                intent.putExtra("PayNum", activity.amountEdit.getText().toString());
                intent.putExtra("Tips", activity.remarkEdit.getText().toString());
                // Calling toString on these four getters throws a NullPointerException if the info
                // object returns null for any of them.
                intent.putExtra("QuryNo", activity.waterInfo.getQuryNo().toString());
                intent.putExtra("UsrTyp", activity.waterInfo.getUsrTyp().toString());
                intent.putExtra("UsrNo", activity.waterInfo.getUsrNo().toString());
                intent.putExtra("AreaCod", activity.waterInfo.getAreaCod().toString());
                // BilTyp is passed on unchanged from the intent that opened this activity, and is
                // null if that intent carried no such extra.
                intent.putExtra("BilTyp", activity.getIntent().getStringExtra("BilTyp"));

            } else {
                intent.putExtra("FeeType", activity.electricityInfo.getFeeType());
                intent.putExtra("Localized", activity.electricityInfo.getLocalized());
                intent.putExtra("ClientNo", activity.electricityInfo.getClientNo());
                intent.putExtra("ArrearageNum", activity.electricityInfo.getArrearageNum());
                intent.putExtra("PayNo", activity.electricityInfo.getPayNo());
                intent.putExtra("AvailBal", activity.electricityInfo.getAvailBal());
                intent.putExtra("PayNum", activity.amountEdit.getText().toString());
                intent.putExtra("Tips", activity.remarkEdit.getText().toString());
                intent.putExtra("QuryNo", activity.electricityInfo.getQuryNo().toString());
                intent.putExtra("UsrTyp", activity.electricityInfo.getUsrTyp().toString());
                intent.putExtra("UsrNo", activity.electricityInfo.getUsrNo().toString());
                intent.putExtra("AreaCod", activity.electricityInfo.getAreaCod().toString());
                intent.putExtra("BilTyp", activity.getIntent().getStringExtra("BilTyp"));
            }

            // The checkbox state is kept on the activity as addFlag, "1" when checked and "0"
            // otherwise, before it is sent under isAdd.
            if (activity.agreeCheckBox.isChecked()) {
                activity.addFlag = "1";
            } else {
                activity.addFlag = "0";
            }

            intent.putExtra("isAdd", activity.addFlag);
            // Request code 101 identifies this launch when the confirm screen hands a result back
            // to the activity's onActivityResult.
            activity.startActivityForResult(intent, 101);
            ActivityTransitionUtils.applyTransition(activity, 0, 0);
        }

    }
}
