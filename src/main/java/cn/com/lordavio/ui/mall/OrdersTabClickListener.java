/*
 * One instance per tab label. Each click moves viewPager to the tab index fixed at construction;
 * for example, index 2 selects the third page.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

/**
 * OrdersActivity 导航条点击监听器。
 */
public class OrdersTabClickListener implements View.OnClickListener {

    final OrdersActivity activity;
    private int tabIndex = 0;

    public OrdersTabClickListener(OrdersActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {

        activity.viewPager.setCurrentItem(tabIndex);

    }

}
