/*
 * Shows a confirmation screen for a QR payment whose amount is already set: it displays the
 * merchant name, the original and discounted amounts, and the paying account, all read from the
 * shared QrCodeBean. The discount query fills the coupon fields and payMoney, then redraws the
 * view. Confirming first asks the server whether a transaction password is needed for TxnAmt, and
 * a "0" answer opens the password page. The close button finishes with tag 1, and account
 * selection opens the account list in background mode 0.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class QrCodeScanPayInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView merchantNameText;

	private ImageView closeButton;

	private TextView originalAmountText;
	private TextView payAmountText;
	private Button confirmButton;
	TextView accountSelectView;

	private void initViews() {
		merchantNameText = (TextView) findViewById(R.id.qr_code_scan_info_b);
		originalAmountText = (TextView) findViewById(R.id.qr_code_scan_info_e);
		payAmountText = (TextView) findViewById(R.id.qr_code_scan_info_f);
		accountSelectView = (TextView) findViewById(R.id.qr_code_scan_info_g);
		confirmButton = (Button) findViewById(R.id.qr_code_scan_info_h);
		closeButton = (ImageView) findViewById(R.id.qr_code_scan_info_a);
		originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		accountSelectView.setOnClickListener(this);
		refreshView();
	}

	/**
	 * Returns closeTag in the result Intent; any tag other than 3 also plays the exit transition.
	 */
	void finishWithResult(int closeTag) {
		Intent data = new Intent();
		data.putExtra("closeTag", closeTag);
		activity.finishActForResult(data);
		if (closeTag != 3) {
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		}
	}

	/**
	 * Sends the merchant and terminal context from QrCodeBean; the param and amount arguments are
	 * not read.
	 */
	final void queryPayInfo(int param, String amount) {
		activity.showDialog();
		Map params = new HashMap();
		params.put("TxnNo", QrCodeBean.getInstance().TxnNo);
		params.put("TxnAmt", QrCodeBean.getInstance().TxnAmt);
		params.put("PayerAcNo", QrCodeBean.getInstance().PayAcNo);
		params.put("MerCatCode", QrCodeBean.getInstance().MerCatCode);
		params.put("Id", QrCodeBean.getInstance().Id);
		params.put("Name", QrCodeBean.getInstance().Name);
		params.put("TermId", QrCodeBean.getInstance().TermId);
		params.put("AccNo", QrCodeBean.getInstance().AccNo);
		params.put("SubId", QrCodeBean.getInstance().SubId);
		params.put("SubName", QrCodeBean.getInstance().SubName);
		activity.requestPost("https://payments.example/portal/QRCodePriInfoQry.do", params,
				new PayInfoDiscountCallback(this));
	}

	/**
	 * Uses the first result entry only. A non-empty type sets payMoney to TxnAmt − OffstAmt (for
	 * example "50.00" − "10.00" gives "40.00"); otherwise payMoney equals TxnAmt. The view is
	 * redrawn before the dialog is dismissed.
	 */
	void handlePayInfo(JSONObject object) {
		JSONArray array = object.getJSONArray("result");
		JSONObject item = array.getJSONObject(0);
		QrCodeBean.getInstance().MakId = item.getString("id");
		QrCodeBean.getInstance().AddnInfo = item.getString("addnInfo");
		QrCodeBean.getInstance().Desc = item.getString("desc");
		QrCodeBean.getInstance().OffstAmt = item.getString("offstAmt");
		QrCodeBean.getInstance().Type = item.getString("type");
		QrCodeBean.getInstance().SpnsrId = item.getString("spnsrId");
		if (isNonEmpty(QrCodeBean.getInstance().Type)) {
			QrCodeBean.getInstance().payMoney = new BigDecimal(QrCodeBean.getInstance().TxnAmt).subtract(new BigDecimal(
					QrCodeBean.getInstance().OffstAmt)).toString();
			refreshView();
		} else {
			QrCodeBean.getInstance().payMoney = QrCodeBean.getInstance().TxnAmt;
			refreshView();
		}
		activity.dismissDialog();
	}

	private void refreshView() {
		merchantNameText.setText(QrCodeBean.getInstance().Name);
		// The original amount is shown only when Type is not the empty string. payAmountText below
		// always shows payMoney, so payMoney must be set before this runs.
		if (!"".equals(QrCodeBean.getInstance().Type)) {
			originalAmountText.setText("¥"
					+ MoneyFormatter
							.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			originalAmountText.setVisibility(View.VISIBLE);
		} else {
			originalAmountText.setVisibility(View.GONE);
		}
		payAmountText.setText("¥"
				+ MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().payMoney));
		accountSelectView.setText("使用电子帐户(尾号"
				+ FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo)
				+ ")付款");
	}

	void handlePasswordCheck(JSONObject object) {

		// A result of "0" means a password is required, so the password page opens; a result of
		// "1" takes no action here.
		String status = object.getString("result");
		if ("0".equals(status)) {
			activity.dismissDialog();
			Intent it = new Intent(this, QrCodeScanPayPwdActivity.class);
			activity.startAcForResult(it, new PayInfoFinishCallback(this));
		} else if ("1".equals(status)) {
		}
	}

	private void queryNeedPassword(String amount) {
		activity.showDialog();
		Map params = new HashMap();
		params.put("TxnAmt", amount);
		activity.requestPost("https://payments.example/portal/QRCodeIsInputTrsPwd.do", params,
				new SmallAmountQueryCallback(this));
	}

	private boolean isNonEmpty(String value) {
		return (value != null) && !"".equals(value);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qr_code_scan_info_g:
			Intent accountIntent = new Intent(this, QrCodeAcNoListActivity.class);
			activity.startAcForResult(accountIntent, new PayInfoCloseCallback(this));
			overridePendingTransition(R.anim.bottom_push_in, 0);
			// Static mode flag for the account list screen; the scan-pay screen sets 1 instead.
			QrCodeAcNoListActivity.backgroundMode = 0;
			break;
		case R.id.qr_code_scan_info_a:
			finishWithResult(1);
			break;
		case R.id.qr_code_scan_info_h:
			// Uses the amount already stored in the bean, since this screen has no amount input.
			queryNeedPassword(QrCodeBean.getInstance().TxnAmt);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code_scan_details_b);
		initViews();
	}
}
