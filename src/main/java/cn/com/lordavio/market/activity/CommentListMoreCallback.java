/*
 * Appends a further page of comments for CommentListAvtivity. Both outcomes dismiss the dialog and
 * end the pull-to-refresh state. On success, the parsed "List" entries are added to the list built
 * by CommentListCallback and the adapter is notified.
 */
package cn.com.lordavio.market.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import cn.com.braretro.parser.GoodsParser;
import com.melvitix.http.client.ResultCallback;

/**
 * @ClassName: CommentListMoreCallback
 */
class CommentListMoreCallback implements ResultCallback {
    final CommentListAvtivity activity;

    CommentListMoreCallback(CommentListAvtivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.activity.dismissDialog();

        JSONObject body = JSON.parseObject(obj.toString());
        JSONArray array = body.getJSONArray("List");
        ArrayList comments = new GoodsParser().parseComments(array);
        // Requires comments and commentAdapter to have been set by an earlier successful first
        // load.
        activity.comments.addAll(comments);
        activity.listView.onRefreshComplete();
        // The adapter reads the shared list, so a notify is enough to show the new rows.
        activity.commentAdapter.notifyDataSetChanged();

    }
}
