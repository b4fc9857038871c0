/*
 * Select-all handler for OrdersFragment: it flips allCheckedFlag, makes checkAllBox show the new
 * value, then calls toggleAllChecked.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * 全选切换监听
 */
class SelectAllClickListener implements View.OnClickListener {
    final OrdersFragment fragment;

    // constructor
    SelectAllClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allCheckedFlag = !fragment.allCheckedFlag;
        fragment.checkAllBox.setChecked(fragment.allCheckedFlag);
        fragment.toggleAllChecked();
    }
}
