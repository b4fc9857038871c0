/*
 * Handles the reply to the limit query on the pay screen. A failure only closes the loading
 * dialog. On success the JSON is parsed and, if checkResponse accepts it, passed to
 * handleFingerPayFlag.
 */
package cn.com.lordavio.ui.qrpay;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PeopleToPeoplePayLimitCallback implements ResultCallback {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayLimitCallback(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object result) {
        // 处理小额免密查询结果
        Log.i("qrcode", "小额免密查询结果 ： " + result.toString());
        JSONObject jb = JSON.parseObject(result.toString());
        // A reply rejected by checkResponse gets no further handling here, and exceptions from
        // handleFingerPayFlag are printed and swallowed.
        if (activity.activity.checkResponse(jb)) {
            try {
                activity.handleFingerPayFlag(jb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
