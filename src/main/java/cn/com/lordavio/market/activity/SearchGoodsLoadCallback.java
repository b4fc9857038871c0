/*
 * Handles a further page of a store goods search. A response that passes checkResponseDialog is
 * parsed and appended to results, then the adapter is refreshed and the footer's load is ended.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

import cn.com.braretro.parser.ShopJsonParser;

class SearchGoodsLoadCallback implements ResultCallback {
    final StoreSearchGoodsActivity activity;

    SearchGoodsLoadCallback(StoreSearchGoodsActivity storesearchgoodsactivity) {
        activity = storesearchgoodsactivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
        // Takes back the pageNum increment that SearchGoodsLoadMoreListener made before loading.
        activity.pageNum--;
        activity.footerView.finishLoad();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();
        JSONObject jsonobject = JSON.parseObject(obj.toString());
        if (activity.activity.checkResponseDialog(jsonobject)) {
            // When checkResponseDialog rejects the response, pageNum keeps its increment and
            // finishLoad is not called here.
            ArrayList arraylist = (new ShopJsonParser()).parseGoodsDetails(jsonobject);
            activity.results.addAll(arraylist);
            activity.resultAdapter.notifyDataSetChanged();
            activity.footerView.finishLoad();
        }
    }
}
