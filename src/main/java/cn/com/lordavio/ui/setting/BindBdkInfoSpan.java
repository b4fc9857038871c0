/*
 * Makes a stretch of text clickable so that tapping it opens BindBdkModifyInfo from the
 * BindBdkModify activity that owns the span.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class BindBdkInfoSpan extends ClickableSpan {
    final BindBdkModify owner;
    BindBdkInfoSpan(BindBdkModify bindBdkModify) {
        owner = bindBdkModify;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, BindBdkModifyInfo.class);
        owner.startActivity(intent);
    }
}
