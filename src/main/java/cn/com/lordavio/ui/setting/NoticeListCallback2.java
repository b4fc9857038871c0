/*
 * Handles the notice list reply for SettingActivity. When checkResponse accepts it and the List
 * array has entries, NoticeParser turns them into pendingItems, which are passed to
 * NewListActivity. An empty list shows a notice dialog saying there are no announcements.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.NoticeParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class NoticeListCallback2 implements ResultCallback
{
    final SettingActivity activity;

    NoticeListCallback2( SettingActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object errMsg)
    {
        this.activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object respMsg)
    {
        // Dismissed before the reply is examined, so the dialog closes on every success path,
        // including a rejected reply.
        this.activity.activity.dismissDialog();
        JSONObject resultJ = JSON.parseObject(respMsg.toString());
        if (this.activity.activity.checkResponse(resultJ))
        {
            JSONArray listArr = resultJ.getJSONArray("List");
            if (listArr.size() > 0)
            {
                Intent intent = new Intent(this.activity, NewListActivity.class);
                Bundle bundle = new Bundle();
                this.activity.pendingItems = new NoticeParser().parseNotices(listArr);
                // The parsed list travels as the serializable extra NewInfo inside a Bundle stored
                // under the bundle key, so reading it back takes the bundle extra first and then
                // NewInfo from it.
                bundle.putSerializable("NewInfo", this.activity.pendingItems);
                intent.putExtra("bundle", bundle);
                this.activity.startActivity(intent);
                ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
            }
            else
                DialogUtils.showNoticeDialog(this.activity, "暂无公告", null);
        }
    }
}
