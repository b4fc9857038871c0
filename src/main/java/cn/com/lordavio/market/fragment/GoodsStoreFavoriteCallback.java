/*
 * Reports the result of favoriting the store from the goods detail screen. After the dialog closes
 * and checkResponse accepts the reply, a missing "error" field gives a success toast and a present
 * one becomes the toast text. No view state changes, and a failure only closes the dialog.
 */
package cn.com.lordavio.market.fragment;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class GoodsStoreFavoriteCallback implements ResultCallback {

    final GoodsDetailFragment fragment;

    GoodsStoreFavoriteCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponse(object)) {
            String error = object.getString("error");
            if (error == null) {
                ToastUtils.showToast(fragment.getActivity(), "收藏店铺成功", Toast.LENGTH_SHORT);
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
