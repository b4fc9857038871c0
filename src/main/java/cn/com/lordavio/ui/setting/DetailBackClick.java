/*
 * Back-button handler for OperationLogQryDetail: it reports result code 100, finishes the screen
 * and then applies the exit transition.
 */
package cn.com.lordavio.ui.setting;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

/**
 * 返回按钮点击事件监听类
 */
class DetailBackClick implements View.OnClickListener {
    final OperationLogQryDetail owner;

    DetailBackClick(OperationLogQryDetail detail) {
        this.owner = detail;
    }

    @Override
    public void onClick(View v) {
        // Code 100 is the result the calling activity receives for this exit.
        owner.setResult(100);
        owner.finish();
        ActivityTransitionUtils.applyTransition(owner, 0, 1);
    }
}
