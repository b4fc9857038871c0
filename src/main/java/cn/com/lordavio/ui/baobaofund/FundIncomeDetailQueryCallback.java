/*
 * Handles the first page of an income query and opens the income list screen with it. An accepted
 * reply sets pageNum and pageCount on the query screen. If the List array has entries, they are
 * parsed and sent with what the list screen needs to ask for more pages. An empty list shows a
 * notice dialog instead.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.FundIncomeListParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

/**
 * 基金收益明细查询回调
 *
 */
class FundIncomeDetailQueryCallback implements ResultCallback {

    final FundIncomeDetailQryActivity activity;
    /**
     * The query's date range, kept so the list screen can request later pages for the same dates.
     */
    private final String beginDate;
    private final String endDate;

    FundIncomeDetailQueryCallback(FundIncomeDetailQryActivity activity, String beginDate, String endDate) {
        this.activity = activity;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    @Override
    public void onFailure(Object object) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object object) {

        activity.activity.dismissDialog();
        JSONObject jsonObject = JSON.parseObject(object.toString());
        // PageNum and PageCount must be decimal integer strings; otherwise parseInt throws
        // NumberFormatException before any screen opens.
        if (activity.activity.checkResponse(jsonObject)) {
            //获取分页页号
            activity.pageNum = Integer.parseInt(jsonObject.getString("PageNum"));
            //获取分页总页数
            activity.pageCount = Integer.parseInt(jsonObject.getString("PageCount"));
            JSONArray jsonArray = jsonObject.getJSONArray("List");
            // For an empty array, for example zero entries with a PageCount of 0, the notice
            // dialog is shown and the stored page values stay set.
            if (jsonArray.size() > 0) {
                ArrayList incomeList = new FundIncomeListParser().parseIncomeList(jsonArray);
                Intent intent = new Intent(activity, FundIncomeDetailListActivity.class);
                Bundle bundle = new Bundle();

                // The parsed records travel in a nested bundle under key bundle, while the paging
                // values and filters are plain extras.
                bundle.putSerializable("incomeList", incomeList);

                intent.putExtra("bundle", bundle);
                intent.putExtra("PageNum", activity.pageNum);
                intent.putExtra("PageCount", activity.pageCount);
                intent.putExtra("beginDate", beginDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("ProdCodes", activity.prodCodes);
                intent.putExtra("TaNos", activity.taNos);
                // EaccNo is taken from the account label's text as displayed.
                intent.putExtra("EaccNo", activity.accountText.getText().toString());

                // Request code 101; ActivityTransitionUtils is applied right after the start call.
                activity.startActivityForResult(intent, 101);
                ActivityTransitionUtils.applyTransition(activity, 0, 0);
            } else {
                DialogUtils.showNoticeDialog(activity, "没有查到客户收益信息", null);
            }
        }

    }
}
