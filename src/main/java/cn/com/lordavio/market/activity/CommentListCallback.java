/*
 * Loads the first page of comments for CommentListAvtivity. It records the paging numbers from the
 * reply, then either builds a fresh CommodityReviewAdapter over the parsed comments or shows a
 * no-comments message in the empty view. CommentListMoreCallback later appends to the comments
 * list and adapter created here.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.adapter.CommodityReviewAdapter;
import cn.com.braretro.parser.GoodsParser;
import com.melvitix.http.client.ResultCallback;

/**
 * @ClassName: CommentListCallback
 */
class CommentListCallback implements ResultCallback {
    final CommentListAvtivity activity;

    CommentListCallback(CommentListAvtivity listActivity) {
        activity = listActivity;
    }

    /**
     * A failed request dismisses the progress dialog and shows a failure message in the empty view.
     */
    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyView.setText("加载失败");
    }

    @Override
    public void onSuccess(Object obj) {

        activity.activity.dismissDialog();

        JSONObject body = JSON.parseObject(obj.toString());

        if (!activity.activity.checkResponse(body)) {
            return;
        }

        // PageNum and PageCount arrive as strings. Integer.parseInt throws NumberFormatException
        // if either is absent or not numeric.
        activity.pageNum = Integer.parseInt(body.getString("PageNum"));
        activity.pageCount = Integer.parseInt(body.getString("PageCount"));

        JSONArray array = body.getJSONArray("List");

        if (array.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.comments = new GoodsParser().parseComments(array);
            // A new adapter replaces any earlier one, so the list shows only this page's comments.
            activity.commentAdapter = new CommodityReviewAdapter(activity, activity.comments);
            activity.listView.setAdapter(activity.commentAdapter);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyView.setText("暂无评论");
        }

    }
}
