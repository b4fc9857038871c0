/*
 * Screen where the buyer confirms receipt of an order with an SMS code and a trade password.
 * initView reads the order and its item list from the intent's "Bundle" extra and fills an
 * expandable item list. It also shows the item count, postage and session account name, and posts
 * a balance query. onCreate then posts ConfirmReceivingPre.do and a token request, so three
 * requests start one after another without waiting. The two buttons get listener objects built on
 * this activity; requestSmsCode and confirmReceive both send tokenName, which this class never
 * assigns itself.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.OrderDetailListener;
import cn.com.braretro.adapter.OrderItemAdapter;
import cn.com.braretro.entity.OrderItemInfo;
import cn.com.braretro.entity.OrderListInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.AAExpandableListViewextends;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.GoodsDetailActivity;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfirmReceiveGoodsActivity extends BaseActivity implements OrderDetailListener{
	
	private AAExpandableListViewextends itemListView;
	
	private TextView totalCountText;

	private TextView receiverPhoneText;

	private RecordInfo account;

	private TextView accountNoText;
	
	private TextView postFeeText;
	
	TextView receiverNameText;

	Button sendSmsButton;

	SmsCodeCountDownTimer countDownTimer;

	TextView contentText;

	private Button confirmButton;

	/**
	 * Raw list whose elements are cast to OrderItemInfo wherever they are read; onGoodDetail
	 * indexes it directly by the adapter position.
	 */
	private ArrayList itemList;

	String phoneNumber;

	private EditText smsCodeEdit;
	
	private OrderItemAdapter goodsAdapter;
	
	private PEEditText passwordEdit;
	
	private OrderListInfo orderListInfo;

	private void initView() {
		orderListInfo = (OrderListInfo)this.getIntent().getBundleExtra("Bundle").getSerializable("listInfo");
		
		itemList = (ArrayList) this.getIntent().getBundleExtra("Bundle").getSerializable("itemList");

		totalCountText = (TextView) findViewById(R.id.confirm_receive_total_count_text);
		receiverPhoneText = (TextView) findViewById(R.id.confirm_receive_receiver_phone_text);

		confirmButton = (Button) findViewById(R.id.confirm_receive_btn);

		contentText = (TextView) findViewById(R.id.confirm_receive_content_text);

		smsCodeEdit = (EditText) findViewById(R.id.confirm_receive_sms_code_edit);

		accountNoText = (TextView) findViewById(R.id.confirm_receive_account_no_text);
		
		postFeeText = (TextView)findViewById(R.id.delivery_fee_text);
		
		receiverNameText = (TextView)findViewById(R.id.confirm_receive_receiver_text);
		
		passwordEdit = (PEEditText) findViewById(R.id.confirm_receive_trade_password_edit);
		// initialize must run before setPublicKey. The same field later supplies the value sent as
		// TrsPassword and is released in onDestroy.
		passwordEdit.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		sendSmsButton = (Button) findViewById(R.id.confirm_receive_send_sms_btn);

		initListView();

		initData();

		confirmButton.setOnClickListener(new ConfirmReceiveClickListener(this));
		sendSmsButton.setOnClickListener(new ReceiveCountdownClickListener(this));
	}

	private void initListView() {
		itemListView = (AAExpandableListViewextends)this.findViewById(R.id.confirm_receive_listview);
		
		/** 设置基本数据*/
		goodsAdapter = new OrderItemAdapter(this.activity, orderListInfo, itemList);
		itemListView.setAdapter(goodsAdapter);
		goodsAdapter.setCallback(this);
		
		/** 默认展开*/		
		for(int i=0; i<goodsAdapter.getGroupCount();i++)
        {
            itemListView.expandGroup(i);
        }
		itemListView.setOnGroupClickListener(new ConfirmReceiveGroupClickListener(this));
	}

	private void initData() {
		int count = 0;
		// Sums the num of every item: for example, nums "2" and "3" give "共5件".
		for (int i = 0; i < itemList.size(); i++) {
			count += Integer.valueOf(((OrderItemInfo) itemList.get(i)).getNum());
		}
		totalCountText.setText("共" + count + "件");
		
		postFeeText.setText(StringFormatUtils.formatMoneyWithCurrency(
				orderListInfo.getPostFee()));

		// The session account's name is both displayed here and sent as EAcct by
		// queryAccountBalance, so account must be set before that call.
		account = this.constant.getSessionInfo();
		accountNoText.setText(account.getName());
		
		queryAccountBalance();
	}

	private void queryAccountBalance() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("EAcct", account.getName());
		activity.requestPost("https://mall.example/portal/EAcctInfoQry.do", params, new AvailableBalanceCallback(this));
	}

	/**
	 * The SMS code typed by the user goes out as _pTokenName, alongside the order number,
	 * tokenName and the password field's value computed with the current server time.
	 */
	final void confirmReceive() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("_pTokenName", smsCodeEdit.getText().toString());
		params.put("orderNo", orderListInfo.getOrderNo());
		params.put("_tokenName", tokenName);
		params.put("TrsPassword",
				passwordEdit.getValue(activity.constant.getServerTime() + ""));

		activity.requestPost("https://mall.example/portal/ConfirmReceiving.do", params, new ReceiveGoodsCallback(this));
	}

	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://mall.example/portal/GenToken.do", null, new ReceiveTokenCallback(this));
	}

	/**
	 * Stays null until set from outside this class; requestSmsCode and confirmReceive both send it
	 * as _tokenName.
	 */
	String tokenName;

	/**
	 * Asks for an SMS code tied to the confirm-receipt action, naming the message key
	 * sms.ConfirmReceiving.P and token index 1.
	 */
	final void requestSmsCode() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.clear();
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.ConfirmReceiving.P");
		activity.requestPost("https://mall.example/portal/GenPhoneToken.do", params, new ReceiveMessageCallback(this));
	}

	/**
	 * An empty SMS code fails first. Otherwise validity_check results of -1, -2 and -3 each fail
	 * with their own toast, and any other value passes. validity_check is called again for each
	 * branch tested, up to three times.
	 */
	final boolean checkInput() {
		boolean flag = false;

		if (smsCodeEdit.getText().toString().equals("")) {
			ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
		} else {
			if (passwordEdit.validity_check() == -1) {
				ToastUtils.showToast(this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
			} else if (passwordEdit.validity_check() == -2) {
				ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
			} else if (passwordEdit.validity_check() == -3) {
				ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
			} else {
				flag = true;
			}
		}
		return flag;
	}
	
	
	
	public void getConfirmReceivingPre(){
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderNo", orderListInfo.getOrderNo());
		activity.requestPost("https://mall.example/portal/ConfirmReceivingPre.do", params, new ReceiveTotalAmountCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_receive_activity_s);
		initHeader(this);
		showTitle("确认收货");
		
		initView();

		getConfirmReceivingPre();

		/* 获取token */
		requestToken();
	}

	/**
	 * These OrderDetailListener events take no action on this screen; of the four, only
	 * onGoodDetail responds.
	 */
	@Override
	public void onStateClick(int position) {
	}

	@Override
	public void onReFundDetail(int position) {
	}

	@Override
	public void onAppraiseDetail(int position) {
	}

	@Override
	public void onGoodDetail(int position) {
		// The item's prdId is passed as CMID to GoodsDetailActivity.
		String cmId = ((OrderItemInfo) itemList.get(position)).getPrdId();
		Bundle b = new Bundle();
		b.putSerializable("CMID", cmId);
		startForwardIntent(GoodsDetailActivity.class, b);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Result code 100 is passed on to the caller and this screen finishes with a transition;
		// other codes are ignored.
		switch (resultCode) {
		case 100:
			this.setResult(100);
			this.finish();
			ActivityTransitionUtils.applyTransition(this.activity,
					0, 1);
			break;
		}
	}
	
	/**
	 * countDownTimer stays null unless it is set elsewhere, hence the null check; the password
	 * field is released after the base onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		passwordEdit.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
