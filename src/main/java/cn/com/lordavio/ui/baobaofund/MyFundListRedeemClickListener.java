package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

import java.io.Serializable;

/**
 * 我的基金，赎回按钮监听类
 *
 */

class MyFundListRedeemClickListener implements View.OnClickListener {

    final MyFundListActivity activity;

    MyFundListRedeemClickListener(MyFundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Does nothing when myFundList is null or empty.
        if (activity.myFundList == null || activity.myFundList.isEmpty()) {
            return;
        }
        //进入基金赎回页面
        Intent redeemIntent = new Intent(activity, FundRedeemPreActivity.class);
        Bundle bundle = new Bundle();

        // Passes the first held fund itself. The entry must be Serializable, or this line throws.
        bundle.putSerializable("fundInfo", (Serializable) activity.myFundList.get(0));

        // The extra key here is Bundle with a capital B, unlike the bundle key used elsewhere.
        redeemIntent.putExtra("Bundle", bundle);

        activity.startActivityForResult(redeemIntent, 101);

        ActivityTransitionUtils.applyTransition(activity, 0, 0);

    }
}
