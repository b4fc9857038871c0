/*
 * Opens the buy screen for the first fund the user holds. The product code, name, TA number and TA
 * name are copied from that holding into a new FundProductInfo. The buy screen receives that
 * object under the key fundInfo.
 */
package cn.com.lordavio.ui.baobaofund;

import android.os.Bundle;
import android.view.View;

import cn.com.braretro.entity.FundProductInfo;
import cn.com.braretro.entity.MyFundInfo;

/**
 * 我的基金，买入按钮监听类
 *
 */

class MyFundListBuyClickListener implements View.OnClickListener {

    final MyFundListActivity activity;

    MyFundListBuyClickListener(MyFundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Builds a new product entry from the first held fund. Does nothing when myFundList is
        // null or empty.
        if (activity.myFundList == null || activity.myFundList.isEmpty()) {
            return;
        }
        // Fields that are not copied, such as yield or holding minimum, keep whatever a new
        // FundProductInfo starts with.
        FundProductInfo fundProductInfo = new FundProductInfo();
        // Each cast requires entry 0 to be a MyFundInfo; any other type throws ClassCastException.
        fundProductInfo.setProdCode(((MyFundInfo) activity.myFundList.get(0)).getProdCode());
        fundProductInfo.setProdName(((MyFundInfo) activity.myFundList.get(0)).getProdName());
        fundProductInfo.setTaNo(((MyFundInfo) activity.myFundList.get(0)).getTaNo());
        fundProductInfo.setTaName(((MyFundInfo) activity.myFundList.get(0)).getTaName());

        Bundle bundle = new Bundle();
        bundle.putSerializable("fundInfo", fundProductInfo);
        //进入买入页面
        activity.startForwardIntent(FundBuyPreActivity.class, bundle);

    }
}
