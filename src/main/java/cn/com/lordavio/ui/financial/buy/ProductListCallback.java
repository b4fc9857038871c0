/*
 * Handles the first page of the product list for FinancialQryActivity. After checkResponse passes,
 * a FinancialState of N shows a closing notice. Any other state records the next page number and
 * the page count, then either replaces dataList and installs a new adapter on listView or, when
 * List is empty, shows a notice whose confirm closes the screen.
 */
package cn.com.lordavio.ui.financial.buy;

import cn.com.braretro.adapter.FinancialInfoAdapter;
import cn.com.braretro.parser.FinancialInfoParser;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class ProductListCallback implements ResultCallback{
    final FinancialQryActivity owner;
    ProductListCallback(FinancialQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onFailure(Object data) {
        owner.activity.dismissDialog();
    }
    @Override
    public void onSuccess(Object data) {
        owner.activity.dismissDialog();
        JSONObject response = JSON.parseObject(data.toString());
        if(owner.activity.checkResponse(response)) {
            // Only the exact value N closes the feature; a missing state falls through to the list
            // branch.
            String state = response.getString("FinancialState");
            if ("N".equals(state)) {
                DialogUtils.showNoticeDialog(owner.activity,
                        "该功能已关闭",
                        new FinishDialogCallback(this));
            }
            else {
                // Integer.parseInt throws on a missing or non-numeric PageNum or PageCount.
                // nextPageNum is one more than PageNum, so a PageNum of "3" gives 4.
                owner.nextPageNum = Integer.parseInt(response.getString("PageNum"));
                owner.nextPageNum = owner.nextPageNum + 1;
                owner.pageCount = Integer.parseInt(response.getString("PageCount"));
                JSONArray list = response.getJSONArray("List");
                if (list.size() > 0) {
                    // The fresh adapter wraps this dataList, which ProductListPageCallback later
                    // extends and refreshes through the same adapter.
                    owner.dataList = new FinancialInfoParser().parseInfoList(list);
                    owner.adapter = new FinancialInfoAdapter(owner.context, owner.dataList);
                    owner.listView.setAdapter(owner.adapter);
                } else {
                    DialogUtils.showNoticeDialog(owner,
                            "没有理财产品", new EmptyListDialogCallback(this));
                }
            }
        }
    }
}
