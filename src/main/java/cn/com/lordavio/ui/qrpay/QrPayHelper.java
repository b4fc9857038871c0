/*
 * Static entry points for the QR payment flow. queryQrOrder asks for a fresh token, then posts the
 * scanned code. OrderQueryCallback passes an accepted reply to openPayPage. openPayPage copies the
 * order fields into the shared QrCodeBean singleton and opens the payment screen that the order
 * type selects. requestToken is also called by other callbacks in this package.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.brametra.activity.CaptureActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QrPayHelper {
	public static void requestToken(BaseActivity activity) {
		// Posts with no parameters. TokenCallback stores the token name when the reply arrives, so
		// it is not yet set when this method returns.
		activity.requestPost("https://bank.example/portal/GenToken.do", null, new TokenCallback(activity));
	}

	public static void openPayPage(CaptureActivity captureActivity, BaseActivity activity, JSONObject responseContent) {
		// Fields are read from the reply's result object and overwrite whatever the singleton held
		// from an earlier order. A missing key is stored as null.
		JSONObject responseResult = responseContent.getJSONObject("result");
        QrCodeBean.getInstance().TxnNo = responseResult.getString("TxnNo");
        QrCodeBean.getInstance().TxnAmt = responseResult.getString("TxnAmt");
        QrCodeBean.getInstance().CurrencyCode = responseResult.getString("CurrencyCode");
        QrCodeBean.getInstance().OrderType = responseResult.getString("OrderType");  
        QrCodeBean.getInstance().MerCatCode = responseResult.getString("MerCatCode");
        QrCodeBean.getInstance().Id = responseResult.getString("Id");
        QrCodeBean.getInstance().Name = responseResult.getString("Name");
        QrCodeBean.getInstance().TermId = responseResult.getString("TermId");
        QrCodeBean.getInstance().AccNo = responseResult.getString("AccNo");
        QrCodeBean.getInstance().SubId = responseResult.getString("SubId");
        QrCodeBean.getInstance().SubName = responseResult.getString("SubName");
        QrCodeBean.getInstance().PayeeComments = responseResult.getString("PayeeComments");
        QrCodeBean.getInstance().InvoiceSt = responseResult.getString("InvoiceSt");

        // order type 31 is a person-to-person payment
        if ("31".equals(QrCodeBean.getInstance().OrderType)) {
        	// Each screen is started for a result through the base activity. Its listener holds
        	// both activities so it can close either one.
        	Intent intent = new Intent(captureActivity, PeopleToPeoplePayActivity.class);
        	activity.startAcForResult(intent, new PeerPayResultListener(activity, captureActivity));
        } else {
        	Intent intent = new Intent(captureActivity, QrCodeScanPayActivity.class);
        	activity.startAcForResult(intent, new QrPayResultListener(activity, captureActivity));
        }
    }

	public static void queryQrOrder(CaptureActivity captureActivity, BaseActivity activity, String qrCode) {

        try {
        	// The token request is started before the order query without waiting for its reply.
        	// If starting it throws, the stack trace is printed and the query is still sent.
        	requestToken(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// qrCode is sent as QrCode together with the device UDID.
		Map<String, Object> orderRequest = new HashMap<String, Object>();
		orderRequest.put("QrCode", qrCode);
		orderRequest.put("UDID", DeviceInfo.getUdid(activity));

		activity.requestPost("https://bank.example/portal/QRCodeOrderQry.do",
				orderRequest, new OrderQueryCallback(activity, captureActivity));
	}
}
