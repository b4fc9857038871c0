package cn.com.lordavio.ui.setting;

import android.view.View;

//关闭资料页
class InfoModifyCloseClick implements View.OnClickListener {
    final InfoModify owner;

    InfoModifyCloseClick(InfoModify modify) {
        this.owner = modify;
    }

    /**
     * Closes the page without submitting or setting a result.
     */
    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
