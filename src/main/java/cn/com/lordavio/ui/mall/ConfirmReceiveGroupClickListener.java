/*
 * Consumes every group click in the receipt list of ConfirmReceiveGoodsActivity, so a tap never
 * toggles a group and groups keep whatever expanded state code gives them.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 确认收货组点击监听
 */
class ConfirmReceiveGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ConfirmReceiveGoodsActivity activity;

    ConfirmReceiveGroupClickListener(ConfirmReceiveGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // 返回true、禁止点击
        return true;
    }

}
