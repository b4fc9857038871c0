package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.NewInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

/**
 * 公告项点击事件监听器
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewListActivity owner;

    NewsItemClickListener(NewListActivity activity) {
        this.owner = activity;
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has been
     * clicked.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this will be
     *                 a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 取出该条公告对应的NewInfo
        NewInfo newInfo = (NewInfo) owner.newsList.get(position);
        // 通过该newInfo启动详情页面
        Intent intent = new Intent(owner, NewDetailActivity.class);
        // The NewInfo goes inside a nested Bundle stored under the extra "bundle", not directly on
        // the intent.
        Bundle bundle = new Bundle();
        bundle.putSerializable("newInfo", newInfo);
        intent.putExtra("bundle", bundle);
        // Started for a result with request code 101, and the transition is applied on
        // owner.activity.
        owner.startActivityForResult(intent, 101);
        ActivityTransitionUtils.applyTransition(owner.activity, 0, 0);
    }
}
