/*
 * Handles the reply to the notice request of PersonSetFragment. After the dialog closes and
 * checkResponse passes, a non-empty List array is parsed into extraItems and opened in
 * NewListActivity, followed by ActivityTransitionUtils.applyTransition with 0 and 0. An empty
 * array shows a no-notices dialog instead.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.setting.NewListActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.NoticeParser;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;

class PersonSetNoticeCallback implements ResultCallback {
	final PersonSetFragment fragment;
	PersonSetNoticeCallback(PersonSetFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFailure(Object o) {
		this.fragment.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object o) {
		this.fragment.activity.dismissDialog();
		JSONObject data = JSON.parseObject(o.toString());
		boolean ok = this.fragment.activity.checkResponse(data);
		if (ok) {
			JSONArray array = data.getJSONArray("List");
			if (array.size() > 0) {
				Intent intent = new Intent(this.fragment.getActivity(), NewListActivity.class);
				Bundle bundle = new Bundle();
				NoticeParser parser = new NoticeParser();
				this.fragment.extraItems = parser.parseNotices(array);
				// putSerializable requires extraItems to be Serializable. Because the Bundle is
				// nested, the receiver reads the "bundle" extra first and then "NewInfo" inside
				// it.
				bundle.putSerializable("NewInfo", this.fragment.extraItems);
				intent.putExtra("bundle", bundle);
				this.fragment.startActivity(intent);
				ActivityTransitionUtils.applyTransition(this.fragment.getActivity(), 0, 0);
			} else {
				DialogUtils.showNoticeDialog(this.fragment.getActivity(), "暂无公告", null);
			}
		}
	}
}
