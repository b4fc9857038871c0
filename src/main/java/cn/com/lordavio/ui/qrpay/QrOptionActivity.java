/*
 * Shows the QR payment settings screen, with switches for signing, small-amount free payment and
 * fingerprint payment. onCreate wires the listeners in initViews and then posts a settings query
 * through querySetInfo. handleSetInfoResponse takes a query response, sets the switch icons, the
 * free-amount row and hint, and writes the flags and the free amount into static Constant fields,
 * which live for the whole process. The request methods post to separate endpoints, each with its
 * own callback class; requestFreePayOpen and requestFreePayClose both send the Constant.freeAmount
 * that handleSetInfoResponse stored.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QrOptionActivity extends BaseActivity {
	/**
	 * Raw list of strings that, after a successful settings response, holds exactly three entries
	 * in the order MinFreeAmount, MidFreeAmount, MaxFreeAmount, at indices 0, 1 and 2.
	 */
	List minMaxAmounts = new ArrayList();
	AmountListAdapter optionAdapter;
	List optionItems = new ArrayList();
	RelativeLayout freePayRow;
	int pendingState = 0;
	private LinearLayout signRow;
	LinearLayout freeAmountLayout;
	private LinearLayout fingerPayRow;
	private TextView setupText;
	TextView freeHintText, freeAmountText;
	private ListView optionListView;
	ImageView signStateIcon, fingerPayIcon;
	ImageView freeStateIcon;
	private ImageView infoIcon;
	int selectedIndex;

	private void initViews() {
		this.signStateIcon = (ImageView) findViewById(R.id.freepayiv);
		this.freeStateIcon = (ImageView) findViewById(R.id.btn_free);
		this.fingerPayIcon = (ImageView) findViewById(R.id.btn_finger_pay);
		this.signRow = (LinearLayout) findViewById(R.id.freepay);
		this.freeAmountLayout = (LinearLayout) findViewById(R.id.amountRow);
		this.fingerPayRow = (LinearLayout) findViewById(R.id.finger_pay_row);
		this.freeAmountText = (TextView) findViewById(R.id.freeAmountText);
		this.infoIcon = (ImageView) findViewById(R.id.freehint_icon);
		this.freeHintText = (TextView) findViewById(R.id.freeHintText);
		this.setupText = (TextView) findViewById(R.id.qr_set_num);
		this.optionListView = (ListView) findViewById(R.id.small_amount_option_list);
		this.freePayRow = (RelativeLayout) findViewById(R.id.set_amount_row);
		this.optionAdapter = new AmountListAdapter(this);
		this.optionListView.setAdapter(optionAdapter);
		optionListView.setOnItemClickListener(new QrOptionItemClickListener(
				this));
		
		signStateIcon.setOnClickListener(new QrSwitchClickListener(this));
		freeStateIcon.setOnClickListener(new FreeAmountClickListener(this));
		fingerPayIcon.setOnClickListener(new FingerprintClickListener(this));
		setupText.setOnClickListener(new AmountItemClickListener(this));
		signRow.setOnClickListener(new QuestionClickListener(this));
		infoIcon.setOnClickListener(new ShowPanelClickListener(this));
		
		freeAmountText.setOnClickListener(new AltShowPanelClickListener(this));
		freePayRow.setOnClickListener(new HidePanelClickListener(this));
		fingerPayRow.setOnClickListener(new QrOptionDetailClickListener(this));
	}

	/**
	 * Unlike the password screen's method of the same name, this one runs no transition after
	 * finishing.
	 */
	void finishWithCloseTag(int closeTag) {
		Intent intent = new Intent();
		intent.putExtra("closeTag", closeTag);
		activity.finishActForResult(intent);
	}

	void handleSetInfoResponse(Object response) {
		// The dialog is dismissed first, so it closes even when the response is rejected below.
		activity.dismissDialog();

		// The list is emptied before parsing, so a second response replaces the three amounts
		// instead of growing the list to six; on a rejected response the list stays empty.
		if (minMaxAmounts.size() > 0)
			minMaxAmounts.clear();

		Log.i("qrcode", "二维功能设置信息 : " + response.toString());

		JSONObject json = JSON.parseObject(response.toString());
		// Only a response accepted by checkResponse changes any icon or Constant field; otherwise
		// the screen keeps its previous state.
		if (activity.checkResponse(json)) {
			JSONObject result = json.getJSONObject("result");
			// A SignState other than "1" or "0", null included, leaves both the icon and
			// Constant.isQrPaySigned unchanged; FreeState below works the same way.
			if ("1".equals(result.getString("SignState"))) {
				signStateIcon.setImageResource(R.drawable.qr_switch_on);
				Constant.isQrPaySigned = true;
			} else if ("0".equals(result.getString("SignState"))) {
				signStateIcon.setImageResource(R.drawable.qr_switch_off);
				Constant.isQrPaySigned = false;
			}
			// In both states UserFreeAmount is kept in Constant.freeAmount. The open and close
			// requests send it as FreeAmount. The amount row is shown only while the switch is
			// off.
			if ("1".equals(result.getString("FreeState"))) {
				freeStateIcon.setImageResource(R.drawable.qr_switch_on);
				freeAmountLayout.setVisibility(View.GONE);
				Constant.isFreePayOpen = true;
				Constant.freeAmount = result.getString("UserFreeAmount");
			} else if ("0".equals(result.getString("FreeState"))) {
				freeStateIcon.setImageResource(R.drawable.qr_switch_off);
				freeAmountLayout.setVisibility(View.VISIBLE);
				freeAmountText.setText(result.getString("UserFreeAmount"));
				Constant.freeAmount = result.getString("UserFreeAmount");
				Constant.isFreePayOpen = false;
				// The hint embeds UserFreeAmount as returned, for example "200" gives a sentence
				// stating a limit of 200 yuan.
				freeHintText.setText("开通小额免密功能后，消费类交易金额在"
						+ result.getString("UserFreeAmount") + "元人民币（含）以下的，将不再需要输入交易密码");
			}
			// "P" or an empty flag both show the switch on and are stored as "P"; any other value,
			// null included, shows it off and is stored as returned.
			if ("P".equals(result.getString("FingerPayFlag"))
					|| "".equals(result.getString("FingerPayFlag"))) {
				fingerPayIcon.setImageResource(R.drawable.qr_switch_on);
				Constant.fingerPayFlag = "P";
			} else {
				fingerPayIcon.setImageResource(R.drawable.qr_switch_off);
				Constant.fingerPayFlag = result.getString("FingerPayFlag");
			}
			// Added even when a switch state was unrecognized, as long as checkResponse passed.
			minMaxAmounts.add(result.getString("MinFreeAmount"));
			minMaxAmounts.add(result.getString("MidFreeAmount"));
			minMaxAmounts.add(result.getString("MaxFreeAmount"));
			onSettingsLoaded();
		}
	}

	final void requestFreePayClose() {
		Map params = new HashMap();
		// Constant.freeAmount is set only by handleSetInfoResponse, so before a successful query
		// this sends whatever that static field already held.
		params.put("FreeAmount", Constant.freeAmount);
		activity.requestPost("https://mbank.example/portal/QRCodeFreePayClose.do", 
				params, new SmallAmountCloseCallback(this));
	}

	final void requestFreePayOpen() {
		Map params = new HashMap();
		params.put("FreeAmount", Constant.freeAmount);
		activity.requestPost("https://mbank.example/portal/QRCodeFreePayOpen.do", 
				params, new FreeAmountOpenCallback(this));
	}

	private void querySetInfo() {
		// The dialog shown here is dismissed at the start of handleSetInfoResponse.
		activity.showDialog();
		HashMap params = new HashMap();
		activity.requestPost("https://mbank.example/portal/QRCodeSetInfoQry.do", params,
				new QrOptionResultCallback(this));
	}

	private void onSettingsLoaded() {
	}

	final void requestSign() {
		HashMap params = new HashMap();
		activity.requestPost("https://mbank.example/portal/QRCodeSign.do", 
				params, new QrOpenCallback(this));
	}

	final void requestRescind() {
		HashMap params = new HashMap();
		activity.requestPost("https://mbank.example/portal/QRCodeRescind.do", 
				params, new QrCloseCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_option);
		initHeader(this);
		showTitle("支付设置");
		initViews();
		// The query is posted only after initViews, so the views it updates already exist when a
		// response is handled.
		querySetInfo();
	}
	
	final void requestFingerPayClose() {
		activity.showDialog();
		Map params = new HashMap();
		// getDeviceId is called again for each use. With a non-empty id the request goes as PMB,
		// with the id and its encrypted form. Otherwise only WEB is sent.
		if (!"".equals(DeviceInfo.getDeviceId(this))&&DeviceInfo.getDeviceId(this)!=null){
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
		}else{
			params.put("LoginChannel", "WEB");
		}
		
		// DeviceType is added in both branches, after LoginChannel has been chosen.
		params.put("DeviceType", "ANDROID");
		activity.requestPost("https://mbank.example/portal/FingerPayClose.do", params,
				new FingerprintCloseCallback(this));
	}
}
