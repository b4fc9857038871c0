/*
 * Fills the goods detail fragment's SKU list and its three store score texts from the detail
 * reply. After the dialog closes and checkResponse passes, a non-empty "sku" array is parsed by
 * SkuParser into fragment.skuList. The nested "start" object then supplies three score strings,
 * each shown with one decimal place or as "0.0".
 */
package cn.com.lordavio.market.fragment;

import cn.com.braretro.parser.SkuParser;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

final class GoodsDetailInfoCallback implements ResultCallback {

    final GoodsDetailFragment fragment;

    GoodsDetailInfoCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.activity.dismissDialog();
        JSONObject object = JSON.parseObject(result.toString());
        if (fragment.activity.checkResponse(object)) {
            JSONArray array = object.getJSONArray("sku");
            // Scores update only when at least one SKU is returned. An empty "sku" array leaves
            // skuList and all score texts untouched.
            if (array.size() > 0) {
                // skuList is replaced outright, not merged, so each accepted non-empty reply
                // overwrites the SKUs held before.
                fragment.skuList = new SkuParser().parseSkuInfos(array);
                JSONObject startObject = object.getJSONObject("start");
                String customerStart = startObject.getString("customerStart");
                // All three scores follow one pattern. A string that StringFormatUtils.isEmpty
                // does not treat as empty goes through FormatUtils.formatDecimal with one decimal
                // place. Anything else shows the literal "0.0", so once this branch runs each of
                // the three views gets text.
                if (!StringFormatUtils.isEmpty((Object) customerStart)) {
                    fragment.storeLabelView.setText(FormatUtils.formatDecimal(customerStart, 1));
                }else {
                    fragment.storeLabelView.setText("0.0");
                }
                // By the code, "sendStart" goes to sellerView and "serviceStart" goes to
                // serviceView, whatever the local variable names say.
                String serviceStart = startObject.getString("sendStart");
                if (!StringFormatUtils.isEmpty((Object) serviceStart)) {
                    fragment.sellerView.setText(FormatUtils.formatDecimal(serviceStart, 1));
                }else {
                    fragment.sellerView.setText("0.0");
                }
                String deliverStart = startObject.getString("serviceStart");
                if (!StringFormatUtils.isEmpty((Object) deliverStart)) {
                    fragment.serviceView.setText(FormatUtils.formatDecimal(deliverStart, 1));
                }else {
                    fragment.serviceView.setText("0.0");
                }
            }
        }
    }

    @Override
    public void onFailure(Object result) {
        fragment.activity.dismissDialog();
    }

}
