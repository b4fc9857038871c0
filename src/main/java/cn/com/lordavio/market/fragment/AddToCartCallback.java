/*
 * Handles the add-to-cart reply for GoodsDetailFragment. It closes the progress dialog first, then
 * shows either the server's error text or a fixed success toast. A failed request shows a fixed
 * failure toast.
 */
package cn.com.lordavio.market.fragment;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class AddToCartCallback implements ResultCallback {

    final GoodsDetailFragment fragment;

    AddToCartCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject data = JSON.parseObject(result.toString());
        // An "error" key wins: its text is shown and checkResponse is never called. The success
        // toast needs a reply that lacks the key and that checkResponse accepts.
        if (data.containsKey("error")) {
            ToastUtils.showToast(fragment.getActivity(), data.getString("error").toString(), Toast.LENGTH_SHORT);
        }else if (fragment.activity.checkResponse(data)) {
            ToastUtils.showToast(fragment.getActivity(), "加入购物车成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
        ToastUtils.showToast(fragment.getActivity(), "加入购物车失败", Toast.LENGTH_SHORT);
    }

}
