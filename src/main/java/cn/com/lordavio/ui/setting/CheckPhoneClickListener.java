/*
 * Handles a click on BindMobPhoneModifyConfirm by submitting the phone change only when the
 * owner's input validation passes; otherwise nothing is sent.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

class CheckPhoneClickListener implements View.OnClickListener {
    final BindMobPhoneModifyConfirm owner;
    CheckPhoneClickListener(BindMobPhoneModifyConfirm bindMobPhoneModifyConfirm) {
        owner = bindMobPhoneModifyConfirm;
    }

    @Override
    public void onClick(View v) {
        if (owner.validateInput()) {
            owner.submitModify();
        }
    }
}
