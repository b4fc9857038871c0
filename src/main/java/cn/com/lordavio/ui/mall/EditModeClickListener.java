/*
 * Flips fragment.allCheckedFlag and applies it through toggleAllChecked; unlike
 * SelectAllClickListener it does not set checkAllBox itself.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 全选框点击监听
 */
class EditModeClickListener implements View.OnClickListener {
    final OrdersFragment fragment;

    // constructor
    EditModeClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allCheckedFlag = !fragment.allCheckedFlag;
        fragment.toggleAllChecked();
    }
}
