/*
 * Finishes a shop cancel request. The dialog is closed in both outcomes. On a response the
 * activity accepts, a toast confirms the delete, the shop at the captured position is removed from
 * the adapter's list, and the list is redrawn.
 */
package cn.com.braretro.adapter;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.util.ToastUtils;
import com.melvitix.http.client.ResultCallback;

class ShopDeleteCallback implements ResultCallback {
    final ShopCollectionAdapter adapter;
    private final int position;

    ShopDeleteCallback(ShopCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFailure(Object obj) {
        adapter.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {
        adapter.activity.dismissDialog();

        JSONObject json = JSON.parseObject(obj.toString());
        if (adapter.activity.checkResponse(json)) {

            ToastUtils.showToast(adapter.context, "删除店铺成功", Toast.LENGTH_LONG);
            // Removal uses the index captured at click time, which moves every later row up by
            // one.
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
