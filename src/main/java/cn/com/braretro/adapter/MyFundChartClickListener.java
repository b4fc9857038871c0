/*
 * Handles clicks on a row's chart button. It calls showIncomeChart with the record captured at
 * bind time, which starts the chart request.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.entity.MyFundInfo;

class MyFundChartClickListener implements View.OnClickListener {
    final MyFundAdapter adapter;
    private final MyFundInfo info;

    MyFundChartClickListener(MyFundAdapter adapter, MyFundInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.showIncomeChart(info);
    }
}
