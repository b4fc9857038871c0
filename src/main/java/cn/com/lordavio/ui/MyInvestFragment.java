/*
 * Drives the investment screen: a circular menu of seven icons, a flipping ticker of news and
 * market items, and a background that switches between day and night by the current hour. Building
 * the view wires these up and starts a news request. Results reach the ticker through setData.
 * handleLoginType chooses fingerprint or gesture login from preferences, and loadFundByPerson
 * checks the fund status through the host activity. One shared instance is handed out by
 * getInstance.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.view.CircleMenuLayout;
import cn.com.braretro.view.FlipTextView;
import cn.com.braretro.view.OnFlipItemClickListener;
import cn.com.lordavio.R;
import cn.com.lordavio.market.fragment.StoreDetail_Fragment;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.base.SlidingBaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintLoginActivity;
import cn.com.lordavio.ui.logintype.GestureLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明：我的投资
 */
public class MyInvestFragment extends BaseFragment implements View.OnClickListener {

	// 圆形菜单栏
	private CircleMenuLayout circleMenu;
	// 菜单项文字
	private String[] menuTexts = new String[] { "", "", "", "", "", "", "" };
	// 菜单项ICON
	private int[] menuIcons = new int[] { R.drawable.icon_home_bdk, R.drawable.my_invest_baojilcai,
			R.drawable.icon_home_ele_account, R.drawable.icon_home_fund, R.drawable.icon_home_cjdz,
			R.drawable.icon_home_gjdc, R.drawable.icon_home_gjgs };
	// 头部的背景布局
	private RelativeLayout headerLayout;
	// 背景图片
	private ImageView bgImage;
	// 新闻刷新数据
	private FlipTextView flipText;
	// 滚动大布局
	RelativeLayout moreLayout;
	// 新闻提示隐藏
	private ImageView infoButton;
	// 新闻数据，市场数据
	ArrayList newsList;
	/**
	 * Fields that setData never writes; the ticker gets the lists passed to setData instead.
	 */
	ArrayList marketList;
	// 主背景布局
	private RelativeLayout backgroundLayout;
	/**
	 * Volatile so that a thread reading it outside the lock sees a fully built instance.
	 */
	private static volatile MyInvestFragment instance;
	private View rootView;
	/**
	 * Assigned in onAttach and null before the fragment is attached.
	 */
	public SlidingBaseActivity hostActivity;
	/**
	 * Built once per instance and passed to the ticker on every setData call.
	 */
	private OnFlipItemClickListener itemClickCallback = new NewInfoItemClickListener(
			this);

	/**
	 * 采用双重校验方式，实现单例模式
	 */
	public static MyInvestFragment getInstance() {
		// Checks once without the lock and again inside it, so two threads cannot both create an
		// instance. The lock is the StoreDetail_Fragment class object.
		if (instance == null) {
			synchronized (StoreDetail_Fragment.class) {
				if (instance == null) {
					instance = new MyInvestFragment();
				}
			}
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = new View(activity);
		rootView = inflater.inflate(R.layout.myinvest_fragment_layout,
				container, false);
		initViews();
		return rootView;
	}
	
	// 设置滚动显示的数据，空列表代替null
	void setData(ArrayList newsList, ArrayList marketList) {
		// Only the parameters are replaced, so the ticker always receives lists, empty ones in
		// place of null.
		if(marketList == null) {
			marketList = new ArrayList();
		}
		if(newsList == null) {
			newsList = new ArrayList();
		}
		flipText.setNewData(newsList, marketList, itemClickCallback,
				moreLayout);
	}

	// 根据当前时间切换日间/夜间背景
	private void updateBackground() {
		// Takes the first two characters of the current time as the hour, so the string must start
		// with two digits or parseInt throws. Hours 7 to 17 use the day images; for example, "06"
		// and "18" both get the night images.
		String localtime = FormatUtils.getCurrentTime();
		String hour = localtime.substring(0, 2);
		if (Integer.parseInt(hour) > 6 && Integer.parseInt(hour) < 18) {
			backgroundLayout.setBackgroundResource(R.drawable.invest_background);
			bgImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.baby_back_day_bg));
		} else {
			backgroundLayout
					.setBackgroundResource(R.drawable.invest_background_night);
			bgImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.baby_back_night));
		}
	}

	/**
	 * 查询最新资讯
	 */
	private void loadNews() {
		// Without a network connection no request is sent and no progress dialog is shown.
		if (DeviceInfo.isAnyNetworkConnected(getActivity())) {
			activity.showDialog();
			HashMap<String, String> parameters = new HashMap<String, String>();
			activity.requestPost("https://mobile.bank.example/portal/NewsList.do", parameters,
					new MyInvestListCallback(this));
		}
	}

	/**
	 * 市场信息查询
	 */
	final void loadMarketInfo() {
		// Unlike loadNews, this sends the request without checking the network first.
		activity.showDialog();
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		activity.requestPost("https://mobile.bank.example/portal/MarketInfoQryList.do", parametersMap,
				new MyInvestProductCallback(this));
	}
	
	/**
	 * 判断登陆类型
	 */
	final boolean handleLoginType() {
		// Same rules as MainActivity.tryAutoLogin: true only when a fingerprint or gesture login was
		// launched.
		boolean isCallBack = true;
		// Unlike tryAutoLogin, fingerprint login is started as a plain forward, not for a result.
		// Only the gesture login reports back, through MyInvestResultListener. No menu is toggled
		// here.
		String userName = activity.preferences.getString("username");
		String fingerFlg = activity.preferences.getString("fingerFlag");
		String gestureFlg = activity.preferences.getString("gestureFlag");
		if (!"".equals(userName)) {
			if ("F".equals(fingerFlg)) {
				activity.startForwardIntent(FingerPrintLoginActivity.class);
				return isCallBack;
			}
			if ("P".equals(fingerFlg)||"".equals(fingerFlg)) {
				// 密码登陆
				if("P".equals(gestureFlg)||"".equals(gestureFlg)){
					return false;
				}
				if("T".equals(gestureFlg)){
					final Intent gestureIntent = new Intent(getActivity(), GestureLoginActivity.class);
					activity.startAcForResult(gestureIntent, new MyInvestResultListener(this));
					return isCallBack;
				}
			}
		}
		return false;
	}
	
	/**
	 * 判断基金开通状态
	 */
	final void loadFundByPerson() {
		// Uses hostActivity, which is assigned in onAttach.
		hostActivity.showDialog();
		HashMap<String, String> parametersMap = new HashMap<String, String>();
		hostActivity.requestPost("https://mobile.bank.example/portal/FundByPersonQry.do", parametersMap,
				new MyInvestFundCheckCallback(this));
	}
	
	@Override
	public void startForwardIntent(Class cls) {
		Intent intent = new Intent(getActivity(), cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0, 0);
	}

	/**
	 * 初始化View
	 */
	public void initViews() {
		backgroundLayout = (RelativeLayout) rootView
				.findViewById(R.id.my_invest_background_layout);
		headerLayout = (RelativeLayout) rootView
				.findViewById(R.id.header_layout);
		circleMenu = (CircleMenuLayout) rootView
				.findViewById(R.id.my_invest_main_menu);
		// The seven icons are paired by position with seven empty texts, so both arrays must keep
		// the same length.
		circleMenu.setMenuItemIconsAndTexts(menuIcons, menuTexts);
		bgImage = (ImageView) rootView
				.findViewById(R.id.my_invest_backgroundImage);
		circleMenu.setOnMenuItemClickListener(new MyInvestMenuListener(this));
		flipText = (FlipTextView) rootView
				.findViewById(R.id.bank_news_text_view);
		moreLayout = (RelativeLayout) rootView
				.findViewById(R.id.market_prompt_mask_layout);
		// Called here and again in onResume, so the background also updates if the hour boundary
		// passes while the screen is away.
		updateBackground();
		infoButton = (ImageView) rootView.findViewById(R.id.market_prompt_text);
		infoButton.setOnClickListener(new MyInvestHintHideListener(this));
		// onClick has an empty body, so clicks on this layout are taken but do nothing.
		moreLayout.setOnClickListener(this);
		// Runs every time the view is built, so each recreation of the view requests the news
		// again.
		loadNews();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity is not a SlidingBaseActivity.
		hostActivity = ((SlidingBaseActivity) activity);
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateBackground();
	}
}
