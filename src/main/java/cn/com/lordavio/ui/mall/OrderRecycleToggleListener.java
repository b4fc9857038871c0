/*
 * Flips the activity's editing flag on each click and only then calls onSelectAllChanged, so that
 * method sees the new editing state.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * OrderRecycleActivity 编辑切换监听器。
 */
class OrderRecycleToggleListener implements View.OnClickListener {

    final OrderRecycleActivity activity;

    OrderRecycleToggleListener(OrderRecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.editing = !activity.editing;
        activity.onSelectAllChanged();

    }

}
