/*
 * Appends a further page of store goods: an accepted reply is parsed, added to goodsList, and the
 * adapter is told to redraw. A rejected or failed request lowers currentPage by one. That undoes
 * StoreLoadMoreListener's increment, so the same page is requested next time.
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.parser.ShopJsonParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

final class StoreNextPageCallback implements ResultCallback {

    final StoreHome_PagerFragment fragment;

    StoreNextPageCallback(StoreHome_PagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponseNoFinish(object)) {
            ArrayList list =  new ShopJsonParser().parseGoodsDetails(object);
            fragment.goodsList.addAll(list);
            fragment.goodsAdapter.notifyDataSetChanged();
        } else {
            fragment.currentPage--;
        }
        // The footer is released whether or not the response passes checkResponseNoFinish.
        fragment.footerView.finishLoad();
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
        fragment.currentPage--;
        fragment.footerView.finishLoad();
    }

}
