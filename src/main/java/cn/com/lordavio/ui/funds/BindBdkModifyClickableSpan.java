/*
 * Clickable text span on the transfer-out input page that opens the BindBdkModifyInfo screen with
 * an explicit Intent started from that page.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.lordavio.ui.setting.BindBdkModifyInfo;

/**
 * 转出输入 —— 修改绑定卡链接点击响应
 */
class BindBdkModifyClickableSpan extends ClickableSpan {

    private final FundsTransOut_EnterActivity activity;

    BindBdkModifyClickableSpan(FundsTransOut_EnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BindBdkModifyInfo.class);
        activity.startActivity(intent);
    }

}
