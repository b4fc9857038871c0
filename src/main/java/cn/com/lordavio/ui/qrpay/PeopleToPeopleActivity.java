/*
 * Face-to-face receiving screen: requestQrCode asks the server for a payment QR code for the payee
 * account held in the QrCodeBean singleton. handleQrCodeResult stores the QR text and order
 * number, draws the code and issues one status query. handleRecordList then either shows payer
 * rows and stops, or starts a Timer that keeps polling every five seconds. orderNo and the Timer
 * fields are the state shared by these steps, and onDestroy cancels the Timer so polling ends with
 * the screen.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.brametra.encoding.QrCodeEncoder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PeopleToPeopleActivity extends BaseActivity {
	TextView amountLabel;
	TextView amountView;
	private ImageView qrCodeImage;
	private TextView setAmountView;
	
	TextView payeeInfoView;
	Bitmap qrBitmap;
	/**
	 * Read once in initViews to pick the amount link label; false gives the set-amount wording.
	 */
	boolean amountSet = false;
	String amount = "";
	String qrCodeText = "";
	private LinearLayout recordContainer;
	private Timer pollTimer;
	private TimerTask pollTask;
	/**
	 * Empty until handleQrCodeResult fills it, so queryOrderStatus only carries a real order
	 * number after a QR code has been received.
	 */
	private String orderNo = "";
	
	
	public Handler handler = new PeopleToPeopleHandler(this);
	private int pollInterval = 5 * 1000;//轮询间隔5秒

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_offline);
		initHeader(this);
		showTitle("面对面");
		initViews();
		try {
			requestQrCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		amountLabel = (TextView) findViewById(R.id.btn_payee);
		amountView = (TextView) findViewById(R.id.amountvalue);
		qrCodeImage = (ImageView) findViewById(R.id.payee);
		setAmountView = (TextView) findViewById(R.id.benpayee);
		payeeInfoView = (TextView) findViewById(R.id.payee_label);
		recordContainer = (LinearLayout) findViewById(R.id.record_container);
		if (amountSet) {
			amountView.setText("清除金额");
		} else {
			amountView.setText("设置金额");

		}
		payeeInfoView.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")收款");
		amountView.setOnClickListener(new PeopleToPeopleClearMoneyClickListener(this));
		setAmountView.setOnClickListener(new PeopleToPeopleQrCodeClickListener(this));
		qrCodeImage.setOnClickListener(new PeopleToPeopleBigQrClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cancels the Timer before teardown; its background thread would otherwise keep firing
		// poll tasks after the activity is gone.
		stopPolling();
		super.onDestroy();
	}

	final void requestQrCode() {
		activity.showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("AcNo", QrCodeBean.getInstance().PayAcNo);
		params.put("TrsAmount", amount);
		activity.requestPost("https://mobile.bank.example/portal/QRCodeTransferApply.do", params, new PeopleToPeopleRequestCallback(this));

	}

	final void queryOrderStatus() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("OrderNo", orderNo);
		activity.requestPost("https://mobile.bank.example/portal/QRCodeTransferOrderQry.do", params, new PeopleToPeopleStatusCallback(this));

	}

	protected void handleQrCodeResult(JSONObject result) {
		JSONObject qrOrder = result.getJSONObject("result");
		qrCodeText = qrOrder.getString("QRCode");
		orderNo = qrOrder.getString("OrderNo");
		Bitmap iconBitmap = BitmapFactory.decodeResource(
				PeopleToPeopleActivity.this.getResources(), R.drawable.icon);
		// Renders a 1000 by 1000 bitmap with the app icon passed in; a null result leaves whatever
		// image was there before.
		qrBitmap = QrCodeEncoder.createQrCode(qrCodeText, 1000, 1000,
				iconBitmap);
		if (qrBitmap != null)
			qrCodeImage.setImageBitmap(qrBitmap);
		try {
			// The status lookup sends orderNo, which is set just above, so it must come after
			// parsing the response.
			queryOrderStatus();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	final void startPolling() {
		// A cancelled Timer or TimerTask cannot be scheduled again, so both are discarded and
		// recreated on every start.
		stopPolling();
		if (pollTimer == null) {
			pollTimer = new Timer();
		}
		if (pollTask == null) {
			pollTask = new PeopleToPeoplePollTimerTask(this);
		}
		if (pollTimer != null && pollTask != null) {
			// First run after 5000 ms, then every 5000 ms, on the Timer's own thread rather than
			// the UI thread.
			pollTimer.schedule(pollTask, pollInterval, pollInterval);
		}

	}

	final void stopPolling() {
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
	}

	protected void handleRecordList(JSONObject result) {
		JSONArray recordList = result.getJSONArray("PayList");
		// Any non-empty list ends polling; records whose TrsStatus is neither S nor F add no row,
		// and an empty list starts polling again.
		if (recordList.size() > 0) {
			stopPolling();
			for (int i = 0; i < recordList.size(); i++) {
				JSONObject record = recordList.getJSONObject(i);
				if ("S".equals(record.getString("TrsStatus"))) {
					addRecordRow(record.getString("PayerName"), "¥" + record.getString("TxnAmt"));
				} else if ("F".equals(record.getString("TrsStatus"))) {
					addRecordRow(record.getString("PayerName"), "支付失败");
				}
			}
		} else {
			startPolling();
		}
	}

	private void addRecordRow(String name, String amount) {
		// Existing rows are cleared first, so after the loop only the last added row remains; for
		// example two successful records leave just the second payer visible.
		if (recordContainer.getChildCount() > 0) {
			recordContainer.removeAllViews();
		}

		View row = LayoutInflater.from(this).inflate(R.layout.qrcode_scan_response, null);
		TextView nameView = (TextView) row.findViewById(R.id.tv_customName);
		TextView amountView = (TextView) row.findViewById(R.id.tv_customPrice);
		nameView.setText(name);
		amountView.setText(amount);

		recordContainer.addView(row, 0);
	}
}
