/*
 * Receives WeChat share results. onCreate registers the app with the WeChat API and passes it the
 * launching intent, with this activity as the event handler. onResp turns the response's error
 * code into a toast message and then finishes the activity. Incoming requests are ignored.
 */
package cn.com.lordavio.ui.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * @description :WX分享回调实现类<br>
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    // 发出请求时的回调函数 
	@Override
	public void onReq(BaseReq req) {
	}

	// 请求响应以后的回调函数
	@Override
	public void onResp(BaseResp resp) {
		String result = null;
        // Code 0 means success, -4 is shown as failure and -2 as the user cancelling; any other
        // code shows a generic message.
        switch (resp.errCode) {
        case 0:
            result = "分享成功";
            break;
        case -4:
            result = "分享失败";
            break;
        case -2:
            result = "您取消了分享";
            break;
        default:
            result = "UNKOWN";
            break;
        }
		ToastUtils.showToast(this,result, Toast.LENGTH_LONG);
		// Finishing after each response closes this screen, which has no layout of its own.
		WXEntryActivity.this.finish();
	}

}
