/*
 * Checkout button handler for OrdersFragment that settles the checked orders or asks the user to
 * pick goods.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

/**
 * 结算点击监听
 */
class CheckoutClickListener implements View.OnClickListener {
    final OrdersFragment fragment;

    // constructor
    CheckoutClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Recomputed first so settleEnabled reflects the current check state rather than an
        // earlier one.
        fragment.refreshSettlement();
        if (fragment.settleEnabled) {
            fragment.settleCheckedOrders();
        } else {
            ToastUtils.showToast(fragment.getActivity(), "请选择商品", Toast.LENGTH_SHORT);
        }
    }
}
