/*
 * Handles the goods favorite reply. When checkResponse accepts it and it has no "error" field,
 * favoriteLayout switches to the checked background and a success toast appears. Otherwise the
 * server's error text is shown. A failed request only closes the dialog.
 */
package cn.com.lordavio.market.fragment;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class GoodsFavoriteCallback implements ResultCallback {

    final GoodsDetailFragment fragment;

    GoodsFavoriteCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponse(object)) {
            String error = object.getString("error");
            // The checked background is set only on this branch, so an error reply leaves the
            // layout's previous background in place.
            if (error == null) {
                fragment.favoriteLayout.setBackgroundResource(R.drawable.bg_favorite_checked);
                ToastUtils.showToast(fragment.getActivity(), "收藏商品成功", Toast.LENGTH_SHORT);
            }else {
                ToastUtils.showToast(fragment.getActivity(), error, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
    }
}
