/*
 * Handles the store favorite reply for StoreDetail_Fragment. Once checkResponse accepts the reply,
 * the favorite button is relabeled and a toast shows either a fixed success message or the
 * server's "error" text.
 */
package cn.com.lordavio.market.fragment;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class StoreFavoriteCallback implements ResultCallback {

    final StoreDetail_Fragment fragment;

    StoreFavoriteCallback(StoreDetail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        // The dialog is closed before parsing, so it goes away even if parseObject throws on a
        // body that is not a JSON object.
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponse(object)) {
            String error = object.getString("error");
            if (error == null) {
                fragment.favoriteButton.setText("已收藏");
                ToastUtils.showToast(fragment.getActivity(), "收藏店铺成功", Toast.LENGTH_SHORT);
            }else {
                fragment.favoriteButton.setText("已收藏");
                ToastUtils.showToast(fragment.getActivity(), error, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Object result) {
    }
}
