/*
 * Handles the submit click on EAcPswModify: the modification is sent only when the owner's input
 * checks pass.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

class EAcPswSubmitListener implements View.OnClickListener {
    final EAcPswModify owner;
    EAcPswSubmitListener(EAcPswModify eAcPswModify) {
        owner = eAcPswModify;
    }

    @Override
    public void onClick(View arg0) {
        // submitModify runs only when validateInputs passes.
        if (owner.validateInputs()) {
            owner.submitModify();
        }
    }
}
