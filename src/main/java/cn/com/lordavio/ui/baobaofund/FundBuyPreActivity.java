/*
 * Fund purchase form. On creation it shows the session name and the product passed in, then sends
 * two POSTs, one for a token and one for the account balance, and each callback is given this
 * activity. A submit click runs checkInput and posts only when every check passes; it sends the
 * product code, TA number, amount, password value and token name. The token name and the available
 * balance are fields this class reads but never assigns. A result code of 100 from a child screen
 * is passed up and closes this screen.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FundProductInfo;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

/**
 * 基金购买页面
 *
 */
public class FundBuyPreActivity extends BaseActivity implements View.OnClickListener {
	private TextView fundNameText, accountText;

	TextView balanceText;

	private EditText amountEdit;

	private PEEditText passwordEdit;

	private Button submitButton;

	/**
	 * Read from the "fundInfo" serializable in the "Bundle" extra and left null when that extra is
	 * absent; submitBuy dereferences it, so a purchase needs that extra.
	 */
	FundProductInfo fundInfo = null;		// 基金购买产品信息

	/**
	 * Package-private and never assigned in this class. While it is null, checkInput skips both
	 * the number-format check and the balance check.
	 */
	String availableBalance;					// 可用余额

	/**
	 * Package-private and never assigned here. submitBuy sends whatever it holds at click time as
	 * "_tokenName".
	 */
	String tokenName;							// Token名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_buy_pre);
		initHeader(this);
		showTitle("基金购买");
		initView();
		// Both requests go out back to back and each shows the loading dialog; neither waits for
		// the other.
		requestToken();
		queryBalance();
	}

	private void initView() {
		fundNameText = (TextView)findViewById(R.id.fundname_text);
		accountText = (TextView)findViewById(R.id.recordinfo_select);
		balanceText = (TextView)findViewById(R.id.balance_text);

		amountEdit = (EditText)findViewById(R.id.buy_amount_edit);

		passwordEdit = (PEEditText)findViewById(R.id.buy_password_editext);
		// The field gets its attributes and key before the submit listener is attached, so no
		// click can reach validity_check or getValue on an unconfigured field.
		passwordEdit.initialize(PasswordAttrs.tradePasswordAttrs(),
				FundBuyPreActivity.this);
		passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");

		// 提交购买
		submitButton = (Button)findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);

		// The session name shown here is also the value queryBalance sends as "EAcct".
		accountText.setText(constant.getSessionInfo().getName());
		if(this.getIntent().getBundleExtra("Bundle") != null) {
			fundInfo = (FundProductInfo)this.getIntent().getBundleExtra("Bundle").getSerializable("fundInfo");
			fundNameText.setText(fundInfo.getProdName() + "  (" + fundInfo.getProdCode() + ")");
		}
	}

	final void requestToken(){
		activity.showDialog();
		activity.requestPost("https://mobile.example/portal/GenToken.do", null, new FundBuyPreTokenCallback(
				FundBuyPreActivity.this));
	}

	private void queryBalance() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("EAcct", constant.getSessionInfo().getName());
		activity.requestPost("https://mobile.bank.example/portal/EAcctInfoQry.do", param,
				new FundBuyPreBalanceCallback(FundBuyPreActivity.this));
	}

	/**
	 * Checks run in a fixed order, only the first failure is toasted, and the result is true only
	 * when all pass. Example: amount "150" with availableBalance "100" stops at the balance check
	 * and never reaches the password checks. validity_check codes -1, -2 and -3 each have a
	 * message, and any other code counts as valid.
	 */
	private boolean checkInput() {
		boolean isInputValid = false;
		if (amountEdit.getText().toString().length() <= 0) {
			ToastUtils.showToast(FundBuyPreActivity.this, "购买金额不能为空", Toast.LENGTH_SHORT);
		} else if (amountEdit.getText().toString().equals("0")) {
			ToastUtils.showToast(FundBuyPreActivity.this, "购买金额不能为零", Toast.LENGTH_SHORT);
		} else if (availableBalance != null && !isNumber(amountEdit.getText().toString())) {
			ToastUtils.showToast(FundBuyPreActivity.this, "购买金额格式不正确", Toast.LENGTH_SHORT);
		} else if (availableBalance != null && Double.parseDouble(amountEdit.getText().toString()) > Double.parseDouble(availableBalance)) {
			ToastUtils.showToast(FundBuyPreActivity.this, "电子账户可用余额不足", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -1) {
			ToastUtils.showToast(FundBuyPreActivity.this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -2) {
			ToastUtils.showToast(FundBuyPreActivity.this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -3) {
			ToastUtils.showToast(FundBuyPreActivity.this, "交易密码不合法", Toast.LENGTH_SHORT);
		} else
			isInputValid = true;
		return isInputValid;
	}

	/**
	 * Accepts anything Double.parseDouble accepts, such as "12.5" or "1e3". An empty string throws
	 * and gives false, but checkInput rejects empty input before it gets here.
	 */
	private static boolean isNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void submitBuy() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("ProdCode", fundInfo.getProdCode());
		param.put("TaNo", fundInfo.getTaNo());
		param.put("ApplicationAmount", amountEdit.getText().toString());
		// The server time, turned into a decimal string, is passed to getValue, and the value it
		// returns is what goes out as TrsPassword.
		param.put("TrsPassword", passwordEdit.getValue(activity.constant.getServerTime() + ""));
		param.put("_tokenName", tokenName);
		activity.requestPost("https://mobile.example/portal/FundBuy.do", param,
				new FundBuyPreSuccessCallback(FundBuyPreActivity.this));
	}

	/**
	 * 购买失败后重新获取Token
	 */
	final void onBuyFailed() {
		requestToken();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.submit_button:
			if (checkInput()) {
				submitBuy();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The password field gets its own onDestroy call after the activity's.
		passwordEdit.onDestroy();
	}
}
