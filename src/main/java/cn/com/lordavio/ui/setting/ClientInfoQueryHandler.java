/*
 * Handles the reply to the client-info query started from ClientInfoManagerPreActivity. An
 * accepted JSON reply is parsed into an IDCardInfo and passed as the serializable ID_info extra to
 * ClientInfoManagerConfirmActivity. That activity is opened for a result with request code 101 and
 * transition animations of 0. The progress dialog is closed in the finally block, whatever the
 * outcome.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.parser.IdCardParser;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class ClientInfoQueryHandler extends AsyncHttpResponseHandler {
    final ClientInfoManagerPreActivity owner;

    ClientInfoQueryHandler(ClientInfoManagerPreActivity clientInfoManagerPre) {
        owner = clientInfoManagerPre;
    }

    @Override
    public void onSuccess(int arg0, String arg1) {
        // 查询操作返回
        try {
            JSONObject response = JSON.parseObject(arg1);
            if (owner.activity.checkResponse(response)) {
                IdCardParser idParser = new IdCardParser();
                IDCardInfo idInfo = idParser.parseIdCard(response);
                Intent infoIntent = new Intent(owner.activity, ClientInfoManagerConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ID_info", idInfo);
                infoIntent.putExtras(bundle);
                owner.startActivityForResult(infoIntent, 101);
                ActivityTransitionUtils.applyTransition(owner.activity,0,0);
            }
        } catch (JSONException e) {
            // A reply that is not JSON opens nothing.
        } finally {
            // Being in finally, this closes the dialog whether the reply parsed or not.
            owner.activity.dismissDialog();

            super.onSuccess(arg0, arg1);
        }
    }
}
