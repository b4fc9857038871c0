/*
 * Shows the user's electronic account page: holder and card details, plus amounts for demand
 * deposits, fixed deposits, funds, wealth products and stocks. loadAccount runs on view creation
 * and on every resume and hands the query to MyAccountRefreshCallback. updateAccountView fills the
 * views from the session and account data in activity.constant, then requests more account
 * information. Click handling checks the account state before opening the transfer screens. The
 * fund and investment tiles send requests and leave the next step to their callbacks.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.StatusInfo;
import cn.com.braretro.entity.BankAcInfo;
import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.AccountDetailQuery;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.accqry.AccQuery_DetailActivity;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.financial.buy.FinanclalMenuListActivity;
import cn.com.lordavio.ui.funds.FundsTransIn_EnterActivity;
import cn.com.lordavio.ui.funds.FundsTransOut_EnterActivity;
import cn.com.lordavio.ui.saveing.SaveDeposit_MainActivity;
import cn.com.lordavio.ui.setting.BindBdkModify;

import java.util.HashMap;

/**
 * 描述：我的账户
 */
public class MyAccountFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Inflated in onCreateView; every view field is looked up from it in initViews.
	 */
	private View rootView;

	/* 消费交易 */
	private LinearLayout transferOutLayout;
	/* 转账汇款 */
	private LinearLayout transferInLayout;
	/* 定期存款 */
	private LinearLayout depositLayout;
	/* 理财产品 */
	private LinearLayout financeLayout;
	/* 基金 */
	private LinearLayout fundLayout;
	/* 账户信息 */
	private LinearLayout queryDetailLayout;
	/* 我的投资 */
	private LinearLayout investLayout;
	/**
	 * Gets the session record's name, formatted as a card number, in updateAccountView.
	 */
	private TextView amountText;
	private TextView openBankText;
	private TextView subAccountText;
	private TextView cardNoText;
	private TextView nameText;
	/* 绑定电开卡 */
	private Button bindBdkButton;

	/**
	 * Shows accountInfo's name field as set in updateAccountView.
	 */
	private TextView balanceText;
	/* 活期存款 */
	private TextView demandDepositText;
	/* 定期存款 */
	private TextView fixedDepositText;
	/* 利息 */
	private TextView fixedInterestText;
	/* 基金，净值 */
	private TextView fundText, fundProfitText;
	/* 理财，估值 */
	private TextView wealthText, wealthProfitText;
	/* 股票，估值 */
	private TextView stockText, stockProfitText;

	/**
	 * Stays null until updateAccountView runs; onClick ignores the transfer and detail tiles while
	 * it is null.
	 */
	private ListInfo accountInfo;
	/**
	 * The account's label, checked in onClick against the blocked status codes.
	 */
	private String accountStatus;
	//用户头像
	ImageView avatarImage;
	/**
	 * Looked up in initViews but never written in this class.
	 */
	TextView totalAssetText; 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = new View(activity);
		// 加载布局
		rootView = inflater.inflate(R.layout.myaccount_layout, null);
		/* 初始化各控件 */
		initViews();
		// 绑定点击事件
		bindClickListeners();
		// 将数据从服务器配置为账户界面
		activity.showDialog();
		// On first display onResume follows and calls loadAccount again, so the account query is
		// issued twice.
		loadAccount();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		//账户余额
		loadAccount();
	}
	
	/**
	 * Must run after initViews, because every field used here is null before that. The detail
	 * layout, bind button and photo view get their listeners inside initViews.
	 */
	private void bindClickListeners() {
		transferOutLayout.setOnClickListener(this);
		transferInLayout.setOnClickListener(this);
		depositLayout.setOnClickListener(this);
		financeLayout.setOnClickListener(this);
		investLayout.setOnClickListener(this);
		fundLayout.setOnClickListener(this);
	}

	/**
	 * 初始化控件绑定
	 */
	private void initViews() {
		nameText = (TextView) rootView.findViewById(R.id.name_text);
		amountText = (TextView) rootView.findViewById(R.id.amount_text);
		openBankText = (TextView) rootView.findViewById(R.id.account_bank);
		subAccountText = (TextView) rootView.findViewById(R.id.account_sub);
		cardNoText = (TextView) rootView.findViewById(R.id.account_card_no);
		transferOutLayout = (LinearLayout) rootView.findViewById(R.id.trans_out_layout);
		transferInLayout = (LinearLayout) rootView.findViewById(R.id.trans_in_layout);
		queryDetailLayout = (LinearLayout) rootView.findViewById(R.id.query_detail_layout);
		investLayout = (LinearLayout)rootView.findViewById(R.id.invest_layout);
		
		balanceText = (TextView) rootView.findViewById(R.id.balance_money_text);
		totalAssetText = (TextView) rootView.findViewById(R.id.total_asset_text);
		demandDepositText = (TextView) rootView.findViewById(R.id.demand_deposit_text);
		fixedDepositText = (TextView) rootView.findViewById(R.id.fixed_deposit_text);
		fixedInterestText = (TextView) rootView.findViewById(R.id.interest_text);
		fundText = (TextView) rootView.findViewById(R.id.fund_text);
		fundProfitText = (TextView) rootView.findViewById(R.id.fund_profit_text);
		wealthText = (TextView) rootView.findViewById(R.id.wealth_text);
		wealthProfitText = (TextView) rootView.findViewById(R.id.wealth_profit_text);
		fundLayout = (LinearLayout) rootView.findViewById(R.id.fund_layout);
		stockText = (TextView) rootView.findViewById(R.id.stock_text);
		stockProfitText = (TextView) rootView.findViewById(R.id.stock_profit_text);
		// 电开卡绑定
		bindBdkButton = (Button) rootView.findViewById(R.id.bindBdkButton);
		// The bind button gets its listener here, not in bindClickListeners.
		bindBdkButton.setOnClickListener(this);
		
		queryDetailLayout.setOnClickListener(this);
		depositLayout = (LinearLayout) rootView.findViewById(R.id.dep_layout);
		financeLayout = (LinearLayout) rootView.findViewById(R.id.finance_layout);
		avatarImage = (ImageView)rootView.findViewById(R.id.my_asset_avatar);
		rootView.findViewById(R.id.my_account_photo).setOnClickListener(this);
		// Makes the avatar a square one fifth of the screen width; for example, a 1080 px screen
		// gives 216 by 216.
		avatarImage.setLayoutParams(new LinearLayout.LayoutParams(DeviceInfo.getScreenWidth(activity)/5, DeviceInfo.getScreenWidth(activity)/5));
	}

	/**
	 * 查询电子账户信息
	 */
	private void queryAccountInfo() {
		// Sends the account number from accountInfo's title and the user sequence from its remark,
		// so accountInfo must already be set. Only updateAccountView calls this, after assigning
		// it.
		activity.showDialog();
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		parametersMap.put("EAcct", accountInfo.getTitle());
		parametersMap.put("UserSeq", accountInfo.getRemark());
		activity.requestPost("https://mobile.bank.example/portal/EAcctInfoQry.do", parametersMap,
				new MyAccountBalanceCallback(this));
	}
	
	@Override
	public void startForwardIntent(Class cls) {
		// REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
		// stacking a new one; the zero arguments set the transition.
		Intent intent = new Intent(getActivity(), cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0, 0);
	}
	
	
	/**
	 * 查询我的基金产品列表
	 */
	final void queryMyProducts() {
		// Asks for the first page with ten products per page; FundQueryCallback handles the reply.
		activity.showDialog();
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		parametersMap.put("PageNum", "1");
		parametersMap.put("PageLength", "10");
		activity.requestPost("https://mobile.bank.example/portal/FundMyProductQryPre.do", parametersMap,
				new FundQueryCallback(this));
	}
	/**
	 * 加载个人账户基金开户状态
	 */
	private void queryFundByPerson() {
		// Sends no parameters; FundStateCallback decides what follows from the response.
		activity.showDialog();
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		activity.requestPost("https://mobile.bank.example/portal/FundByPersonQry.do", parametersMap,
				new FundStateCallback(this));
	}
	
	/*
	 * 理财购买查询
	 */
	private void queryFinancialBuy() {
		activity.showDialog();
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		activity.requestPost("https://mobile.bank.example/portal/FinancialBuyQryPre.do",
				parametersMap, new CrowdFundStateCallback(this));
	}

	public void loadAccount() {
		AccountDetailQuery.getInstance().queryAccountDetail(activity,
				new MyAccountRefreshCallback(this));
	}

	/**
	 * Fills the header only when a session record exists. The account part reads
	 * activity.constant's account info and uses its first entry as the bank card. That entry list
	 * therefore must not be empty, or get(0) throws.
	 */
	public void updateAccountView() {
		RecordInfo account = activity.constant.getSessionInfo();
		if (account != null) {
			nameText.setText(account.getCode());
			amountText.setText(StringFormatUtils.formatCardNumber(account.getName()));
		}
		accountInfo = activity.constant.getAccountInfo();
		accountStatus = accountInfo.getLabel();
		subAccountText.setText(accountInfo.getUrl());
		BankAcInfo record = (BankAcInfo) accountInfo.getEntries().get(0);
		// items - 各状态(类型id,金额,收益)
		if (accountInfo != null) {
			balanceText.setText(accountInfo.getName());
			cardNoText.setText(StringFormatUtils.maskAccountNo(record.getNo()));
			openBankText.setText(record.getOpenBankName());
			// Each item code picks the views to fill, with the type field formatted as the amount
			// and the remark as the profit or interest. Code "1" is demand deposit, "2" is fixed
			// deposit with interest, "4" is fund, "5" is wealth and "6" is stock; other codes are
			// skipped. For example, code "2" with type "1000" and remark "12.5" fills the fixed
			// deposit and interest texts.
			for (int i = 0; i < accountInfo.getItems().size(); i++) {
				StatusInfo item = (StatusInfo) accountInfo.getItems().get(i);
				// 活期
				if ("1".equals(item.getCode())) {
					demandDepositText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getType()));
					// 定期
				} else if ("2".equals(item.getCode())) {
					fixedDepositText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getType()));
					fixedInterestText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getRemark()));
					// 基金,当日总资产
				} else if ("4".equals(item.getCode())) {
					fundText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getType()));
					fundProfitText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getRemark()));
				} else if ("5".equals(item.getCode())) {
					// 理财
					wealthText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getType()));
					wealthProfitText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getRemark()));
				} else if ("6".equals(item.getCode())) {
					// stock
					stockText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getType()));
					stockProfitText.setText(MoneyFormatter.getInstance()
							.formatMoney(item.getRemark()));
				} 
			}
			// 查询账户信息
			queryAccountInfo();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// 绑定电子卡
		case R.id.bindBdkButton:
			startForwardIntent(BindBdkModify.class);
			break;
		// 消费交易
		case R.id.trans_out_layout:
			// An account whose status is not "ACT" gets the activation notice. An active account
			// with label "BSBF" or "ZSBF" is refused. Any other label opens the transfer-out
			// screen.
			if (accountInfo != null) {
				if (!"ACT".equals(accountInfo.getStatus())) {
					DialogUtils.showNoticeDialog(getActivity(), "您的电子账户尚未激活，请从绑定银行卡的手机银行、网银等渠道向电子账户转入任意金额激活。", null);
				} else {
					if ("BSBF".equals(accountStatus) || "ZSBF".equals(accountStatus)) {
						DialogUtils.showNoticeDialog(getActivity(), "账户状态异常，不允许该交易", null);
					} else {
						startForwardIntent(FundsTransOut_EnterActivity.class);
					}
				}
			}
			break;
		// 转账汇款
		case R.id.trans_in_layout:
			if (accountInfo != null) {
				if (!"ACT".equals(accountInfo.getStatus())) {
					DialogUtils.showNoticeDialog(getActivity(), "您的电子账户尚未激活，请从绑定银行卡的手机银行、网银等渠道向电子账户转入任意金额激活。", null);
				} else {
					// Transfer-in refuses only the "BSBF" label, unlike transfer-out, which also
					// refuses "ZSBF".
					if ("BSBF".equals(accountStatus)) {
						DialogUtils.showNoticeDialog(getActivity(), "账户状态异常，不允许该交易", null);
					} else {
						startForwardIntent(FundsTransIn_EnterActivity.class);
					}
				}
			}
			break;
		// 点击账户View
		case R.id.query_detail_layout:
			if (accountInfo != null) {
				startForwardIntent(AccQuery_DetailActivity.class);			
			}
			break;
		// The deposit and finance tiles open their screens with no account or status check.
		case R.id.dep_layout:
			startForwardIntent(SaveDeposit_MainActivity.class);
			break;
		case R.id.finance_layout:
			startForwardIntent(FinanclalMenuListActivity.class);
			break;
		case R.id.fund_layout:
			// Does not navigate directly; the fund state callback acts on the server's reply.
			queryFundByPerson();
			break;
		// 选择图片
		case R.id.my_account_photo:
			ImageUtils.showImagePicker(activity, new MyAccountPhotoListener(this), true);
			break;
		case R.id.invest_layout:
			queryFinancialBuy();
			break;
		}

	}

	

}
