/*
 * Click listener on InfoModify's submit button that makes no checks and gives no feedback of its
 * own beyond validateReservedInfo.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

//提交个人信息维护表单
class InfoModifySubmitClick implements View.OnClickListener {
    final InfoModify owner;

    InfoModifySubmitClick(InfoModify modify) {
        this.owner = modify;
    }

    /**
     * Nothing is sent unless validateReservedInfo passes.
     */
    @Override
    public void onClick(View view) {
        if (owner.validateReservedInfo()) {
            owner.submitModify();
        }
    }
}
