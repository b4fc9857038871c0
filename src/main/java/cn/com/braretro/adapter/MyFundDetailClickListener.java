/*
 * Handles clicks on a row's detail area. Like the chart button handler, it calls showIncomeChart
 * with that row's record, so both lead to the same screen.
 */
package cn.com.braretro.adapter;

import android.view.View;

import cn.com.braretro.entity.MyFundInfo;

class MyFundDetailClickListener implements View.OnClickListener {
    final MyFundAdapter adapter;
    private final MyFundInfo info;

    MyFundDetailClickListener(MyFundAdapter adapter, MyFundInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.showIncomeChart(info);
    }
}
