/*
 * Shows the payment confirmation screen for one or more orders. onCreate reads the account name,
 * starts an account-info query, builds the order list and a comma-joined order id string from the
 * launching Intent, and requests a token. Every request first shows the dialog, then posts to a
 * portal endpoint with a callback object that holds this activity. Tapping send starts a 60-second
 * countdown on the button and asks for an SMS code; tapping submit runs checkInput and then posts
 * the payment with the ids, token, code, password value and amounts.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.OrderQueryAdapter;
import cn.com.braretro.entity.OrderQueryInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.mall.ListViewForScrollView;

import com.melvitix.powerenter.PEEditText;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单购买确认页
 */
public class GoodBuyConfirmActivity extends BaseActivity implements View.OnClickListener{

	private Button sendCodeButton;
	private Button confirmButton;
	private ListViewForScrollView orderListView;
	/**
	 * Raw list of OrderQueryInfo read from the Intent; it is shared with the adapter and used to
	 * build orderIds.
	 */
	private ArrayList orderList;
	private EditText smsCodeEdit;
	private PEEditText passwordEdit;
	private TextView amountText;
	private String payAmount;
	private OrderQueryAdapter orderAdapter;
	/**
	 * Comma-separated order ids built in initOrderData, e.g. ids A, B and C give "A,B,C"; sent as
	 * OrderList with the payment.
	 */
	private String orderIds;
	private RecordInfo userInfo;
	private TextView accountText;
	private TextView titleText;
	String tokenName;
	SmsCodeCountDownTimer countDownTimer;
	/**
	 * Compared with payAmount in checkInput and sent as Availbal; both are parsed as doubles, so
	 * this must hold a number before submit.
	 */
	String availableBalance;
	TextView availableBalanceText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_order_buy_confirm);
		// initViews must run first: it sets userInfo, which queryAccountInfo reads, and amountText
		// and orderListView, which initOrderData writes to.
		initViews();
		queryAccountInfo();//查询账户信息
		initOrderData();
		requestToken();
	}

	@SuppressWarnings("unchecked")
	private void initOrderData() {
		// Expects an extra named "Bundle" holding a serializable orderList with at least one
		// element; get(0) below throws on an empty list.
		orderList = (ArrayList) getIntent().getBundleExtra("Bundle").getSerializable("orderList");
		payAmount = getIntent().getBundleExtra("Bundle").getString("payUseAmount");
		amountText.setText("¥"+FormatUtils.formatTwoDecimals(payAmount));
		orderAdapter = new OrderQueryAdapter(this, orderList);
		orderListView.setAdapter(orderAdapter);
		// Seeds the string with the first id and appends ",id" for each later one, so one order
		// gives "A" and three give "A,B,C" with no trailing comma.
		orderIds = ((OrderQueryInfo) orderList.get(0)).getOrderId();
		if (orderList.size()>1) {
			for (int i = 1; i < orderList.size(); i++) {
				orderIds = orderIds+","+((OrderQueryInfo) orderList.get(i)).getOrderId();
			}
		}
	}

	private void initViews() {
		userInfo = constant.getSessionInfo();
		smsCodeEdit = (EditText) findViewById(R.id.auth_code_edit);
		amountText = (TextView) findViewById(R.id.total_balance_text);
		orderListView = (ListViewForScrollView) findViewById(R.id.order_detail_list);
		confirmButton = (Button) findViewById(R.id.submit_Button2);
		sendCodeButton = (Button) findViewById(R.id.send_Button2);
		accountText = (TextView) findViewById(R.id.et_validity_date);
		availableBalanceText = (TextView) findViewById(R.id.et_account_balance);
		titleText = (TextView) findViewById(R.id.tv_title_text);
		passwordEdit = (PEEditText) findViewById(R.id.trade_pwd);
		// 设置密码框样式
		passwordEdit.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		// 设置密码控制类公钥
		passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		accountText.setText(userInfo.getName());
		confirmButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		titleText.setText("订单购买确认");
		findViewById(R.id.tv_back).setOnClickListener(this);
	}

	private void submitPayment(){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("OrderList", orderIds);
		params.put("_tokenName", tokenName);
		params.put("_pTokenName", smsCodeEdit.getText().toString());
		// The password value is requested with the server time as its argument, so it is computed
		// at the moment submit runs.
		params.put("TrsPassword", passwordEdit.getValue(activity.constant.getServerTime()+""));
		params.put("Availbal", availableBalance);
		params.put("payUseAmount", payAmount);
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/YEZFpay.do", params,
				new GoodBuyResultCallback(this));
	}
	
	/**
	 * 请求token
	 */
	final void requestToken(){
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/GenToken.do", null,
				new TokenCallback(this));
	}
	
	//获取验证码
	private void requestSmsCode() {
		activity.showDialog();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.clear();
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.MallOrderPay.P");
		activity.requestPost("https://portal.example/portal/GenPhoneToken.do", params,
				new ErrorMessageCallback(this));
	}
	
	/**
	 * 查询帐户信息
	 */
	private void queryAccountInfo() {
		activity.showDialog();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("EAcct", userInfo.getName());
		activity.requestPost("https://portal.example/portal/EAcctInfoQry.do", params,
				new BalanceCallback(this));
	}
	
	/**
	 * 返回
	 */
	private void doback(){
		// Same message as the back-key dialog in onKeyDown; only the callback object differs.
		DialogUtils.showConfirmDialog(activity, "您确认离开收银台？下单24小时后订单将被取消，请尽快完成支付 ！", new ConfirmExitCallback(this));
	}
	
	
	/**
	 * 校验输入
	 */
	private boolean checkInput(){
    	// An empty balance text is treated as a failed balance query and blocks submit before any
    	// other check.
    	if("".equals(availableBalanceText.getText().toString())){
    		ToastUtils.showToast(this,"活期可用余额查询失败" , Toast.LENGTH_SHORT);
        	return false;
    	}
		if("".equals(smsCodeEdit.getText().toString())){
    		ToastUtils.showToast(this,"短信验证码不能为空" , Toast.LENGTH_SHORT);
        	return false;
    	}
    	// validity_check codes: -1 empty, -2 wrong length (must be 6), -3 invalid; any other value
    	// passes.
    	int ret = passwordEdit.validity_check();
    	if(ret == -1){
    		ToastUtils.showToast(this,"交易密码密码不能为空" , Toast.LENGTH_SHORT);
        	return false;
    	}else if(ret == -2){
    		ToastUtils.showToast(this,"交易密码输入长度须为6位" , Toast.LENGTH_SHORT);
        	return false;
    	}else if(ret == -3){
    		ToastUtils.showToast(this,"交易密码不合法" , Toast.LENGTH_SHORT);
        	return false;
    	}
    	// Both strings are parsed as doubles. For example, a pay amount of "120.50" against a
    	// balance of "100" fails with the low-balance toast. A null or non-numeric value throws
    	// here instead.
    	if(Double.parseDouble(payAmount) > Double.parseDouble(availableBalance)){
    		ToastUtils.showToast(this,"活期电子账户可用余额不足" , Toast.LENGTH_SHORT);
        	return false;
    	}
    	return true;
	}
	
	@Override
	protected void onDestroy() {
		// The timer exists only after send has been tapped at least once.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		passwordEdit.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 100 is handled. It is passed up to this screen's caller and this screen
		// closes, so a finished purchase closes each screen in turn.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(activity,0,1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_Button2:
			if(checkInput())
				submitPayment();
			break;
		case R.id.send_Button2:
			// Each tap replaces countDownTimer with a new 60 s timer that ticks every 1 s on the
			// send button, then requests the code.
			countDownTimer = new SmsCodeCountDownTimer(60000L, 1000L, sendCodeButton);
			countDownTimer.start();
			requestSmsCode();
			break;
		case R.id.tv_back:
			doback();
			break;

		default: break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes the back key so that the screen can close only through the dialog's
			// callback.
			DialogUtils.showConfirmDialog(activity, "您确认离开收银台？下单24小时后订单将被取消，请尽快完成支付 ！", new OrderDoneCallback(this));
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
