/*
 * Close-button handler for NewDetailActivity: it sets result code 101 and finishes, with no custom
 * transition.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

/**
 * 关闭按钮点击事件监听类
 */
class DetailCloseClick implements View.OnClickListener {
    final NewDetailActivity owner;

    DetailCloseClick(NewDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.setResult(101);
        owner.finish();
    }
}
