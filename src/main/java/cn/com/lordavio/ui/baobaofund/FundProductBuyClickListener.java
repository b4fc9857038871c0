/*
 * Starts a purchase of the currently shown fund using its product code and TA number, or shows a
 * short toast when there is no fund.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

/**
 * 购买按钮点击监听类
 *
 */
class FundProductBuyClickListener implements View.OnClickListener {

    final FundProductActivity activity;

    FundProductBuyClickListener(FundProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // FundProductInfoCallback sets fundInfo from the first product in its reply.
        if (activity.fundInfo != null) {

            activity.startBuy(activity.fundInfo.getProdCode(), activity.fundInfo.getTaNo());
        } else {
            //若无基金可购买，提示
            ToastUtils.showToast(activity.activity, "没有可购买基金产品", Toast.LENGTH_SHORT);
        }

    }
}
