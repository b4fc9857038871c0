/*
 * Shows the user's payment barcode and QR code and watches the server for a merchant acting on
 * them. When payment is signed, onResume posts an apply request, and handleQrApplyResponse stores
 * the code in the QrCodeBean singleton, draws both images, restarts the 60 s refresh timer and
 * queries the code's state. handleQrStateResult keeps a 5 s poll running for status 00 or 02, and
 * for 01, 03 or 04 it stops the timers and opens a result screen. handleOldQrStateResult does the
 * same for the QrCodeOldBean code on a 4 s retry timer. onDestroy and the navigation clicks stop
 * all timers.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.brametra.activity.CaptureActivity;
import cn.com.brametra.encoding.QrCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class QrPayHomeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static references set in onCreate let code outside this instance reach the screen; each new
	 * instance overwrites them.
	 */
	public static BaseActivity currentActivity;
	public static QrPayHomeActivity instance;

	private LinearLayout qrContainer;
	private TextView limitExceededText;

	private Timer refreshTimer, pollTimer, retryTimer;
	private TimerTask refreshTask, pollTask, retryTask;

	private LinearLayout payLayout, scanLayout;

	private TextView accountSelectText, accountText, qrNoText;

	LinearLayout offlineLayout, onlineLayout;

	/**
	 * 个人转账按钮
	 */
	private LinearLayout peerPayLayout;

	/**
	 * 条码/二维码
	 */
	private ImageView barcodeImage, qrImage;
	private Bitmap barcodeBitmap, qrBitmap;

	private Button payButton;

	int oldQrQueryCount = 1;

	Handler handler = new QrPayHomeHandler(this);

	/**
	 * 刷新间隔和轮询间隔
	 */
	private int refreshInterval = 60 * 1000, statePollInterval = 5 * 1000, retryInterval = 4 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE blocks screenshots and display on non-secure outputs, since this window
		// shows a scannable payment code.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_qrpay_home);
		currentActivity = activity;
		instance = this;
		initHeader(this);
		showTitle("向商户付款");
		qrOptionView.setText("更多");
		setBtnQrOptionVisibility(true);
		qrOptionView.setOnClickListener(new QrOptionOpenClickListener(this));
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Timer tasks run on background threads, so all three timers are cancelled here to keep
		// them from firing after the activity is destroyed.
		this.stopRefreshTimer();
		this.stopPollTimer();
		this.stopRetryTimer();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the screen, including coming back from the result screens, requests a
		// fresh code when signed. Otherwise any progress dialog is closed and the offline view
		// replaces the online one.
		if (Constant.isQrPaySigned) {
			offlineLayout.setVisibility(View.GONE);
			onlineLayout.setVisibility(View.VISIBLE);
			// 请求刷新二维码
			try {
				requestQrCode();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.dismissDialog();
			offlineLayout.setVisibility(View.VISIBLE);
			onlineLayout.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		payLayout = (LinearLayout) findViewById(R.id.ll_pay);
		scanLayout = (LinearLayout) findViewById(R.id.ll_scan);
		accountSelectText = (TextView) findViewById(R.id.qrpay_home_account_id);
		offlineLayout = (LinearLayout) findViewById(R.id.qr_home_offline);
		onlineLayout = (LinearLayout) findViewById(R.id.qr_home_online);
		barcodeImage = (ImageView) findViewById(R.id.iv_barcode);
		qrImage = (ImageView) findViewById(R.id.iv_qr);
		accountText = (TextView) findViewById(R.id.qrpay_home_account_text);
		payButton = (Button) findViewById(R.id.qr_pay_home_btn);
		qrNoText = (TextView) findViewById(R.id.qr_pay_qr_no_info);
		peerPayLayout = (LinearLayout) findViewById(R.id.qr_pay_peer);
		qrContainer = (LinearLayout) findViewById(R.id.qrpay_home_container);
		limitExceededText = (TextView) findViewById(R.id.qrcode_home_limit_exceeded);

		payLayout.setOnClickListener(this);
		scanLayout.setOnClickListener(this);
		accountSelectText.setOnClickListener(this);
		barcodeImage.setOnClickListener(this);
		qrImage.setOnClickListener(this);
		payButton.setOnClickListener(this);
		peerPayLayout.setOnClickListener(this);

		List<Map<String, Object>> accInfoList = QrCodeBean.getInstance().accInfoList;
		// The account line is pre-filled only when there is more than one account, using the last
		// four characters of the first entry. handleQrApplyResponse rewrites it from PayAcNo in
		// any case.
		if (accInfoList.size() > 1) {
			Map<String, Object> map = accInfoList.get(0);
			String accNo = FormatUtils.getLastFourChars((String) map.get("accNo"));
			accountText.setText("使用电子帐户(尾号" + accNo + ")付款");
		}

	}

	final void requestQrCode() {
		// handleQrApplyResponse closes this dialog on each of its branches. The request sends the
		// paying account and the device UDID.
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("AcNo", QrCodeBean.getInstance().PayAcNo);
		params.put("UDID", DeviceInfo.getUdid(activity));
		activity.requestPost("https://service.example/portal/QRCodeApply.do", params, new QrPayHomeHttpCallback(this));
	}

	/**
	 * Static bridges that forward a parsed state result, or a raw apply body, to the matching
	 * handler on the given activity.
	 */
	static void deliverQrStateResult(QrPayHomeActivity activity, JSONObject object) {
		activity.handleQrStateResult(object);
	}

	static void deliverQrApplyResponse(QrPayHomeActivity activity, Object o) {
		activity.handleQrApplyResponse(o);
	}

	/**
	 * 处理二维码状态查询结果
	 * 
	 * @param json
	 */
	void handleQrStateResult(JSONObject json) {
		// The merchant and amount fields are copied into the QrCodeBean singleton before
		// branching, so any result screen opened below reads them from there.
		JSONObject result = json.getJSONObject("result");
		QrCodeBean.getInstance().Termeid = result.getString("Termeid");
		QrCodeBean.getInstance().Type = result.getString("Type");
		QrCodeBean.getInstance().OffstAmt = result.getString("OffstAmt");
		QrCodeBean.getInstance().MerName = result.getString("MerName");
		QrCodeBean.getInstance().CurrencyCode = result.getString("CurrencyCode");
		QrCodeBean.getInstance().OrigTxnAmt = result.getString("OrigTxnAmt");
		QrCodeBean.getInstance().TxnAmt = result.getString("TxnAmt");
		QrCodeBean.getInstance().MerCatCode = result.getString("MerCatCode");
		QrCodeBean.getInstance().AddnInfo = result.getString("AddnInfo");
		QrCodeBean.getInstance().Id = result.getString("Id");
		QrCodeBean.getInstance().SpnsrId = result.getString("SpnsrId");
		QrCodeBean.getInstance().Desc = result.getString("Desc");
		String tdcStatus = result.getString("TdcStatus");
		// Status 00 or 02 restarts the poll timer from zero. Status 01, 03 or 04 stops the refresh
		// and retry timers, which also stops the poll through stopRefreshTimer, and hands off to a
		// screen. Any other status leaves the timers as they are.
		if ("00".equals(tdcStatus) || "02".equals(tdcStatus)) {
			this.startPollTimer();
		} else if ("01".equals(tdcStatus)) {
			this.stopRefreshTimer();
			this.stopRetryTimer();
			QrCodeBean.getInstance().ReqReserved = result.getString("ReqReserved");
			QrCodeBean.getInstance().UpReserved = result.getString("UpReserved");
			QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");
			QrCodeBean.getInstance().Voucher_Num = result.getString("Voucher_Num");
			Intent intent = new Intent(this, QrCodePayInfoActivity.class);
			// FingerPayFlag travels on the intent, while the other fields travel through
			// QrCodeBean.
			intent.putExtra("FingerPayFlag", result.getString("FingerPayFlag"));
			activity.startAcForResult(intent, new QrPayHomeResultListener(this));
		} else if ("03".equals(tdcStatus)) {
			this.stopRefreshTimer();
			this.stopRetryTimer();
			QrCodeBean.getInstance().TxnTime = result.getString("_MCHTimestamp");
			QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");
			Intent intent = new Intent(this, QrCodePaySuccessActivity.class);
			activity.startAcForResult(intent, new QrPayHomeReloadListener(this));
		} else if ("04".equals(tdcStatus)) {
			this.stopRefreshTimer();
			this.stopRetryTimer();
			QrCodeBean.getInstance().TxnTime = result.getString("_MCHTimestamp");
			QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");
			QrCodeBean.getInstance().OrigRespMsg = result.getString("OrigRespMsg");
			Intent intent = new Intent(this, QrCodePayCancleActivity.class);
			activity.startAcForResult(intent, new QrPayReloadListener(this));
		}
	}

	/**
	 * 处理二维码申请结果
	 * 
	 * @param body
	 */
	void handleQrApplyResponse(Object body) {
		Log.i("qrcode", "二维码申请信息已返回");
		// The body is parsed before the limit check, and the daily-limit error is found by
		// searching the raw text before checkResponse is consulted.
		JSONObject obj = JSON.parseObject(body.toString());
		accountText.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")付款");
		if (body.toString().contains("validation.trsamount.out_of.limitperday")) {
			activity.dismissDialog();
			qrContainer.setVisibility(View.GONE);
			limitExceededText.setVisibility(View.VISIBLE);
		} else {
			if (activity.checkResponse(obj)) {

				JSONObject result = obj.getJSONObject("result");

				// 超过每日限额
				// 超过年度限额
				if ("true".equals(result.getString("OutDayFlag")) || "true".equals(result.getString("OutYearFlag"))) {
					activity.dismissDialog();
					qrContainer.setVisibility(View.GONE);
					limitExceededText.setVisibility(View.VISIBLE);
					return;
				}

				qrContainer.setVisibility(View.VISIBLE);
				limitExceededText.setVisibility(View.GONE);
				QrCodeBean.getInstance().QrNo = result.getString("QrNo");
				QrCodeBean.getInstance().QrValidTime = result.getString("QrValidTime");
				QrCodeBean.getInstance().ReqReserved = result.getString("ReqReserved");
				QrCodeBean.getInstance().CreateTime = result.getString("CreateTime");
				/** 生成一维码 */
				BarcodeBitmapUtil barcodeBitmapUtil = new BarcodeBitmapUtil();
				// The barcode is 850 by 170 with no label, and the QR code is 1500 by 1500 with
				// the logo resource; both encode QrNo.
				barcodeBitmap = barcodeBitmapUtil.createBarcodeWithLabel(activity, QrCodeBean.getInstance().QrNo, 850, 170, false);
				if (barcodeBitmap != null) {
					barcodeImage.setImageBitmap(barcodeBitmap);
				}
				/** 生成二维码 */
				Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.drawable.qrcode_logo);
				qrBitmap = QrCodeEncoder.createQrCode(QrCodeBean.getInstance().QrNo, 1500, 1500, logo);
				if (qrBitmap != null) {
					qrImage.setImageBitmap(qrBitmap);
				}
				// 刷新二维码标号
				qrNoText.setText(StringFormatUtils.formatCardNumber(QrCodeBean.getInstance().QrNo));
				// 如果全屏显示有修改，则同步修改
				if (QrCodeBigActivity.showing) {
					if (QrCodeBigActivity.rotateMode == 1) {
						QrCodeBigActivity.setNewImage(qrBitmap);
					} else {
						QrCodeBigActivity.setNewImage(barcodeBitmap);
					}
				}
				// 注册定时任务
				stopRefreshTimer();
				startRefreshTimer();

				activity.dismissDialog();

				try {// 请求二维码状态
					queryQrState();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				activity.dismissDialog();
				// On a rejected response the container is made invisible rather than gone, so it
				// keeps its space in the layout, and the limit text is left unchanged.
				qrContainer.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 处理旧的状态查询结果
	 * 
	 * @param json
	 */
	final void handleOldQrStateResult(JSONObject json) {
		JSONObject result = json.getJSONObject("result");
		String tdcStatus = result.getString("TdcStatus");
		// For the old code, a waiting status restarts the 4 s retry timer instead of the poll
		// timer.
		if ("00".equals(tdcStatus) || "02".equals(tdcStatus)) {
			this.startRetryTimer();
		} else if ("01".equals(tdcStatus)) {
			this.stopRefreshTimer();
			this.stopRetryTimer();
			// Before the result is copied, the current bean takes the old code's QrNo, CreateTime
			// and ReqReserved so that the result screen describes the old code. ReqReserved is
			// then overwritten with the result's value later in this branch.
			QrCodeBean.getInstance().QrNo = QrCodeOldBean.getInstance().QrNo;
			QrCodeBean.getInstance().CreateTime = QrCodeOldBean.getInstance().CreateTime;
			QrCodeBean.getInstance().ReqReserved = QrCodeOldBean.getInstance().ReqReserved;

			QrCodeBean.getInstance().Termeid = result.getString("Termeid");
			QrCodeBean.getInstance().Type = result.getString("Type");
			QrCodeBean.getInstance().OffstAmt = result.getString("OffstAmt");
			QrCodeBean.getInstance().MerName = result.getString("MerName");
			QrCodeBean.getInstance().CurrencyCode = result.getString("CurrencyCode");
			QrCodeBean.getInstance().OrigTxnAmt = result.getString("OrigTxnAmt");
			QrCodeBean.getInstance().TxnAmt = result.getString("TxnAmt");
			QrCodeBean.getInstance().MerCatCode = result.getString("MerCatCode");
			QrCodeBean.getInstance().AddnInfo = result.getString("AddnInfo");
			QrCodeBean.getInstance().Id = result.getString("Id");
			QrCodeBean.getInstance().SpnsrId = result.getString("SpnsrId");
			QrCodeBean.getInstance().Desc = result.getString("Desc");
			QrCodeBean.getInstance().ReqReserved = result.getString("ReqReserved");
			QrCodeBean.getInstance().UpReserved = result.getString("UpReserved");
			QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");
			QrCodeBean.getInstance().Voucher_Num = result.getString("Voucher_Num");
			Intent intent = new Intent(this, QrCodePayInfoActivity.class);
			activity.startAcForResult(intent, new QrPayRefreshListener(this));
		} else if ("03".equals(tdcStatus)) {
			this.stopRefreshTimer();
			this.stopRetryTimer();
			// Same identity copy as the 01 branch, but here ReqReserved keeps the old bean's
			// value.
			QrCodeBean.getInstance().QrNo = QrCodeOldBean.getInstance().QrNo;
			QrCodeBean.getInstance().CreateTime = QrCodeOldBean.getInstance().CreateTime;
			QrCodeBean.getInstance().ReqReserved = QrCodeOldBean.getInstance().ReqReserved;

			QrCodeBean.getInstance().Termeid = result.getString("Termeid");
			QrCodeBean.getInstance().Type = result.getString("Type");
			QrCodeBean.getInstance().OffstAmt = result.getString("OffstAmt");
			QrCodeBean.getInstance().MerName = result.getString("MerName");
			QrCodeBean.getInstance().CurrencyCode = result.getString("CurrencyCode");
			QrCodeBean.getInstance().OrigTxnAmt = result.getString("OrigTxnAmt");
			QrCodeBean.getInstance().TxnAmt = result.getString("TxnAmt");
			QrCodeBean.getInstance().MerCatCode = result.getString("MerCatCode");
			QrCodeBean.getInstance().AddnInfo = result.getString("AddnInfo");
			QrCodeBean.getInstance().Id = result.getString("Id");
			QrCodeBean.getInstance().SpnsrId = result.getString("SpnsrId");
			QrCodeBean.getInstance().Desc = result.getString("Desc");

			QrCodeBean.getInstance().TxnTime = result.getString("_MCHTimestamp");
			QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");

			Intent intent = new Intent(this, QrCodePaySuccessActivity.class);
			activity.startAcForResult(intent, new QrPayCloseResultListener(this));
		} else if ("04".equals(tdcStatus)) {
			this.stopRefreshTimer();
			this.stopRetryTimer();
			QrCodeBean.getInstance().QrNo = QrCodeOldBean.getInstance().QrNo;
			QrCodeBean.getInstance().CreateTime = QrCodeOldBean.getInstance().CreateTime;
			QrCodeBean.getInstance().ReqReserved = QrCodeOldBean.getInstance().ReqReserved;

			QrCodeBean.getInstance().Termeid = result.getString("Termeid");
			QrCodeBean.getInstance().Type = result.getString("Type");
			QrCodeBean.getInstance().OffstAmt = result.getString("OffstAmt");
			QrCodeBean.getInstance().MerName = result.getString("MerName");
			QrCodeBean.getInstance().CurrencyCode = result.getString("CurrencyCode");
			QrCodeBean.getInstance().OrigTxnAmt = result.getString("OrigTxnAmt");
			QrCodeBean.getInstance().TxnAmt = result.getString("TxnAmt");
			QrCodeBean.getInstance().MerCatCode = result.getString("MerCatCode");
			QrCodeBean.getInstance().AddnInfo = result.getString("AddnInfo");
			QrCodeBean.getInstance().Id = result.getString("Id");
			QrCodeBean.getInstance().SpnsrId = result.getString("SpnsrId");
			QrCodeBean.getInstance().Desc = result.getString("Desc");

			QrCodeBean.getInstance().TxnTime = result.getString("_MCHTimestamp");
			QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");
			QrCodeBean.getInstance().OrigRespMsg = result.getString("OrigRespMsg");

			Intent intent = new Intent(this, QrCodePayCancleActivity.class);
			activity.startAcForResult(intent, new QrPayHomeBackListener(this));
		}
	}

	/**
	 * 二维码状态查询
	 */
	final void queryQrState() {
		Map<String, String> params = new HashMap<String, String>();
		// The query identifies the code by QrNo, CreateTime and ReqReserved from the apply
		// response plus the paying account, so it depends on a successful apply having filled
		// those fields.
		params.put("QrNo", QrCodeBean.getInstance().QrNo);
		params.put("CreateTime", QrCodeBean.getInstance().CreateTime);
		params.put("ReqReserved", QrCodeBean.getInstance().ReqReserved);
		params.put("AcNo", QrCodeBean.getInstance().PayAcNo);
		activity.requestPost("https://service.example/portal/QRCodeC2BStateQry.do", params, new QrPayHomeStatusCallback(this));
	}

	private void requestSign() {
		// The sign request sends no parameters; onClick shows the progress dialog just before
		// calling this.
		Map<String, String> params = new HashMap<String, String>();

		activity.requestPost("https://service.example/portal/QRCodeSign.do", params, new QrPayStateCallback(this));
	}

	private void startRefreshTimer() {

		// Starting the refresh cycle also stops any running poll, so polling resumes only when
		// startPollTimer is called again.
		stopPollTimer();

		if (refreshTimer == null) {
			refreshTimer = new Timer();
		}
		if (refreshTask == null) {
			refreshTask = new QrCodeRefreshTask(this);
		}
		if (refreshTimer != null && refreshTask != null) {
			refreshTimer.schedule(refreshTask, refreshInterval, refreshInterval);
		}

	}

	final void stopRefreshTimer() {

		stopPollTimer();

		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}
	}

	final void startPollTimer() {

		// Each start first cancels and discards the previous timer and task, because a TimerTask
		// that has been scheduled cannot be scheduled a second time. Repeated calls therefore
		// restart the 5 s countdown rather than stacking polls.
		stopPollTimer();

		if (pollTimer == null) {
			pollTimer = new Timer();
		}
		if (pollTask == null) {
			pollTask = new QrStateQueryTask(this);
		}
		if (pollTimer != null && pollTask != null) {
			pollTimer.schedule(pollTask, statePollInterval, statePollInterval);
		}
	}

	final private void stopPollTimer() {
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
	}

	final void startRetryTimer() {
		// Same restart pattern as startPollTimer, using the 4 s retry interval.
		stopRetryTimer();
		if (retryTimer == null) {
			retryTimer = new Timer();
		}
		if (retryTask == null) {
			retryTask = new OldQrStateQueryTask(this);
		}
		if (retryTimer != null && retryTask != null) {
			retryTimer.schedule(retryTask, this.retryInterval, this.retryInterval);
		}
	}

	final void stopRetryTimer() {
		if (retryTimer != null) {
			retryTimer.cancel();
			retryTimer = null;
		}
		if (retryTask != null) {
			retryTask.cancel();
			retryTask = null;
		}
	}

	final void queryOldQrState() {

		Map<String, String> params = new HashMap<String, String>();

		// The old code is queried at the same endpoint as queryQrState, using QrCodeOldBean's
		// identity but the current bean's paying account.
		params.put("QrNo", QrCodeOldBean.getInstance().QrNo);

		params.put("CreateTime", QrCodeOldBean.getInstance().CreateTime);

		params.put("ReqReserved", QrCodeOldBean.getInstance().ReqReserved);

		params.put("AcNo", QrCodeBean.getInstance().PayAcNo);

		activity.requestPost("https://service.example/portal/QRCodeC2BStateQry.do", params, new OldQrStateCallback(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_scan:
			if (Constant.isQrPaySigned) {
				// Scanning leaves this screen, so every timer is stopped and isbeiScan is cleared
				// before the scanner opens. When payment is not signed, the tap does nothing.
				this.stopRefreshTimer();
				this.stopRetryTimer();
				this.stopPollTimer();
				QrCodeBean.getInstance().isbeiScan = false;
				intent = new Intent(QrPayHomeActivity.this, CaptureActivity.class);
				activity.startAcForResult(intent, new QrPayHomeScanResultListener(this));
			}

			break;

		case R.id.iv_barcode:
			intent = new Intent(QrPayHomeActivity.this, QrCodeBigActivity.class);
			// The bitmap and mode are passed through static fields on QrCodeBigActivity: mode 0
			// marks the barcode and mode 1 the QR code, the values checked when a new code
			// arrives.
			QrCodeBigActivity.qrBitmap = barcodeBitmap;
			QrCodeBigActivity.rotateMode = 0;
			startActivity(intent);
			break;

		case R.id.iv_qr:
			intent = new Intent(QrPayHomeActivity.this, QrCodeBigActivity.class);
			QrCodeBigActivity.qrBitmap = qrBitmap;
			QrCodeBigActivity.rotateMode = 1;
			startActivity(intent);
			break;

		case R.id.qrpay_home_account_id:
			// 选择二维码付款账户

			intent = new Intent(QrPayHomeActivity.this, QrCodeAcNoListActivity.class);
			activity.startAcForResult(intent, new QrPayHomeCloseTagListener(this));
			// The transition override follows the start so the list slides up from the bottom.
			overridePendingTransition(R.anim.bottom_push_in, 0);
			QrCodeAcNoListActivity.setRelBackground(1);
			break;

		case R.id.qr_pay_home_btn:
			// 开通二维码支付
			activity.showDialog();
			requestSign();
			break;

		case R.id.qr_pay_peer:
			if (Constant.isQrPaySigned) {
				// 个人转账
				this.stopRefreshTimer();
				this.stopPollTimer();
				this.stopRetryTimer();
				// Like scanning, the transfer screen opens only when signed, and only after every
				// timer is stopped.
				intent = new Intent(QrPayHomeActivity.this, PeopleToPeopleActivity.class);
				activity.startAcForResult(intent, new QrPayResumeListener(this));
			}

			break;
		default:
			break;
		}
	}

}
