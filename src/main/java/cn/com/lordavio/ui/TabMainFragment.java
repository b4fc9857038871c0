/*
 * Hosts the bottom tab bar, swapping one child fragment at a time into the content container and
 * restyling the title bar and tab highlight on each switch. onClick sets currentTab and updates
 * the screen; onResume calls refreshTabs, which replays currentTab so login-state changes from
 * activity.getConstant().isReady() take effect. A "tab_main_action" receiver lives between
 * onCreateView and onDestroyView, and handleQrCodeStatus loads QR-pay accounts into QrCodeBean
 * before opening QrPayHomeActivity.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.base.SlidingBaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintLoginActivity;
import cn.com.lordavio.ui.logintype.GestureLoginActivity;
import cn.com.lordavio.ui.qrpay.QrCodeBean;
import cn.com.lordavio.ui.qrpay.QrPayHomeActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 主Fragment.
 */
public class TabMainFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Matches only the "tab_main_action" broadcast; built in onCreateView.
	 */
	private IntentFilter tabActionFilter;
	/**
	 * Registered in onCreateView and unregistered in onDestroyView; the two must stay paired,
	 * since unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	private BroadcastReceiver tabActionReceiver; 

	/**
	 * Single instance from MyInvestFragment.getInstance, reused whenever tab 0 is shown; the other
	 * tabs get a fresh fragment on every switch.
	 */
	private MyInvestFragment investFragment;

	/**
	 * Set in onAttach by casting the host, so the host must be a SlidingBaseActivity; openMenu and
	 * toggleMenu drive its sliding menu.
	 */
	public SlidingBaseActivity slidingActivity;

	/**
	 * handleQrCodeStatus also sets 2 before opening QR pay; refreshTabs has no case for 2, so it
	 * leaves the content and highlight as they were.
	 */
	public int currentTab = 0;// 0-投资，1-账户,3-产品专区，4-个人设置
	/**
	 * Inflated with no parent in onCreateView; initViews looks up every view through it, so it
	 * must be set first.
	 */
	public View rootView;
	private RelativeLayout titleBar;
	private ImageView menuButton,logoImage,hiddenLeftIcon,hiddenRightIcon;
	private TextView titleText;
	public static int fragmentContainerId = R.id.tab_main_content;//activity content fragmentId

	public static TabMainFragment newInstance() {
		return new TabMainFragment();
	}
	
	/**
	 * Checked state is set by hand: resetTabColors clears all five and each switch checks one.
	 */
	private RadioButton homeRadio, accountRadio, transferRadio,
			recommendRadio, settingsRadio;
	private LinearLayout homeTab, accountTab, recommendTab, settingsTab;
	private FrameLayout speedTransferLayout;
	private TextView tabTextHome,tabTextAccount,tabTextTransfer,
		tabTextRecommend,tabTextSettings;
	
	/**
	 * check(R.id.rb_invest) on this group is the fallback when a login-only tab is chosen while
	 * not ready; it changes neither currentTab nor the shown fragment.
	 */
	public RadioGroup tabRadioGroup;
	

	String accountState;
	String holdMethod;
	
	
	/**
	 * Callers run this before checking and coloring the new tab, since calling it afterward would
	 * wipe that highlight.
	 */
	private void resetTabColors() {
		homeRadio.setChecked(false);
		accountRadio.setChecked(false);
		transferRadio.setChecked(false);
		recommendRadio.setChecked(false);
		settingsRadio.setChecked(false);
		
		tabTextHome.setTextColor(getResources().getColor(R.color.tab_font_color));
		tabTextAccount.setTextColor(getResources().getColor(R.color.tab_font_color));
		tabTextTransfer.setTextColor(getResources().getColor(R.color.tab_font_color));
		tabTextRecommend.setTextColor(getResources().getColor(R.color.tab_font_color));
		tabTextSettings.setTextColor(getResources().getColor(R.color.tab_font_color));
	}

	/**
	 * Uses the activity's fragment manager rather than a child manager, and replace keeps one
	 * fragment in the container at a time.
	 */
	public void showFragment(Fragment fragment) {
		FragmentManager fm = activity.getSupportFragmentManager();  
		FragmentTransaction ft = fm.beginTransaction();  
		ft.replace(fragmentContainerId, fragment);
		// Unlike commit, this does not throw IllegalStateException after the host has saved its
		// state; the change may be lost if that state is restored.
		ft.commitAllowingStateLoss();
	}

	/**
	 * Example: currentTab is 4 and the user is no longer ready, so the settings label turns into
	 * the about-us text and AboutUsFragment replaces PersonSetFragment.
	 */
	public void refreshTabs() {
		// The null check guards only the settings icon and label; the switch below runs either
		// way.
		if(activity!=null){
			if(activity.getConstant().isReady()){
				settingsRadio.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_tab_person_set));
				tabTextSettings.setText("个人设置");
			}else{
				settingsRadio.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_tab_setting));
				tabTextSettings.setText("关于我们");
			}
		}
		switch (currentTab) {
		case 0:
			titleBar.setBackgroundColor(getResources().getColor(R.color.bg_main_theme));
			showFragment(investFragment);
			logoImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
			resetTabColors();
			homeRadio.setChecked(true);
			tabTextHome.setTextColor(getResources().getColor(R.color.color_red));
			break;
		case 1:// 我的账户
			if(activity.getConstant().isReady()){
				showFragment(new MyAccountFragment());
				logoImage.setVisibility(View.GONE);
				titleText.setVisibility(View.VISIBLE);
				titleText.setText("我的账户");
				titleBar.setBackgroundColor(getResources().getColor(R.color.color_red));
				resetTabColors();
				accountRadio.setChecked(true);
				tabTextAccount.setTextColor(getResources().getColor(R.color.color_red));
			}else{
				// Not ready: only the radio group moves to home; currentTab stays 1 and the
				// current fragment stays shown.
				tabRadioGroup.check(R.id.rb_invest);
			}
			break;
		case 3:
			showFragment(new RecommendFragment());
			logoImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
			titleBar.setBackgroundColor(getResources().getColor(R.color.bg_main_theme));
			titleText.setText("推荐产品");
			resetTabColors();
			recommendRadio.setChecked(true);
			tabTextRecommend.setTextColor(getResources().getColor(R.color.color_red));
			break;
		case 4:
			// Keeps the settings label in step with whichever page is chosen here.
			if(activity.getConstant().isReady()){
				titleBar.setBackgroundColor(getResources().getColor(R.color.color_red));
				showFragment(new PersonSetFragment());
				logoImage.setVisibility(View.GONE);
				titleText.setVisibility(View.VISIBLE);
				titleText.setText("个人设置");
				resetTabColors();
				settingsRadio.setChecked(true);
				tabTextSettings.setText("个人设置");
				tabTextSettings.setTextColor(getResources().getColor(R.color.color_red));
			}else{
				showFragment(new AboutUsFragment());
				logoImage.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.GONE);
				titleBar.setBackgroundColor(getResources().getColor(R.color.bg_main_theme));
				titleText.setText("关于我们");
				resetTabColors();
				settingsRadio.setChecked(true);
				tabTextSettings.setText("关于我们");
				tabTextSettings.setTextColor(getResources().getColor(R.color.color_red));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Must run after rootView is inflated and before refreshTabs or onClick, which both use the
	 * fields set here.
	 */
	public void initViews() {
		homeRadio = (RadioButton) rootView.findViewById(R.id.rb_invest);
		accountRadio = (RadioButton) rootView.findViewById(R.id.rb_account);
		transferRadio = (RadioButton) rootView.findViewById(R.id.rb_transfer);
		recommendRadio = (RadioButton) rootView
				.findViewById(R.id.rb_recommend);
		settingsRadio = (RadioButton) rootView.findViewById(R.id.rb_settings);
		titleBar = (RelativeLayout) rootView.findViewById(R.id.main_full_screen_navigator_bar);
		homeTab = (LinearLayout) rootView.findViewById(R.id.home_tab);
		accountTab = (LinearLayout) rootView.findViewById(R.id.account_tab);
		speedTransferLayout = (FrameLayout) rootView
				.findViewById(R.id.speed_transfer_layout);
		recommendTab = (LinearLayout) rootView.findViewById(R.id.recommend_tab);
		settingsTab = (LinearLayout) rootView.findViewById(R.id.settings_tab);
		tabTextHome = (TextView) rootView.findViewById(R.id.tab_main_rb_invest_text);
		tabTextAccount = (TextView) rootView.findViewById(R.id.tab_main_rb_account_text);
		tabTextTransfer = (TextView) rootView.findViewById(R.id.tab_main_rb_transfer_text);
		tabTextRecommend = (TextView) rootView.findViewById(R.id.tab_main_rb_recommend_text);
		tabTextSettings = (TextView) rootView.findViewById(R.id.tab_main_rb_settings_text);

		homeTab.setOnClickListener(this);
		accountTab.setOnClickListener(this);
		speedTransferLayout.setOnClickListener(this);
		recommendTab.setOnClickListener(this);
		settingsTab.setOnClickListener(this);

		tabRadioGroup = (RadioGroup) rootView
				.findViewById(R.id.tab_main_navigator_bottom_group);

		// These two views get a touch listener besides the click listener; Android runs the touch
		// listener first and delivers the click only if it returns false.
		accountTab.setOnTouchListener(new TabMainDrawerTouchListener(this));
		
		speedTransferLayout.setOnTouchListener(new TabMainMenuTouchListener(this));
		
		hiddenLeftIcon = (ImageView) rootView.findViewById(R.id.full_screen_title_bar_left_hidden_icon);
		menuButton = (ImageView) rootView.findViewById(R.id.full_screen_title_bar_left_icon);
		logoImage = (ImageView) rootView.findViewById(R.id.full_screen_title_bar_left_picture);
		titleText = (TextView) rootView
				.findViewById(R.id.full_screen_title_bar_left_text);
		hiddenRightIcon = (ImageView) rootView.findViewById(R.id.full_screen_title_bar_right_hidden_icon);
		
		menuButton.setVisibility(View.VISIBLE);
		hiddenLeftIcon.setVisibility(View.GONE);
		menuButton.setOnClickListener(new TabMainReservedInfoClickListener(this));
	}

	/**
	 * Shows the sliding menu only if it is not already showing, so repeated calls leave it open.
	 */
	public void openMenu(){
		if (!slidingActivity.getSlidingMenu().isMenuShowing()) {
			slidingActivity.getSlidingMenu().showMenu();
		}
	}
	
	/**
	 * With the menu open this returns to the content; with it closed it asks to exit rather than
	 * opening the menu.
	 */
	public void toggleMenu() {
		if (slidingActivity.getSlidingMenu().isMenuShowing()) {
			slidingActivity.getSlidingMenu().showContent();
		} else {
			confirmExit();
		}
	}
	
	public void confirmExit(){
		DialogUtils.showConfirmDialog(activity, "确定要退出客户端吗？", new TabMainLogoutListener(this));
	}
	
	/**
	 * Returns true only when it started a login screen. A saved username with fingerFlag "F" opens
	 * fingerprint login; fingerFlag "P" or empty with gestureFlag "T" opens gesture login; any
	 * other fingerFlag, an empty username, or gestureFlag "P" or empty returns false without
	 * navigating.
	 */
	final boolean tryAutoLogin(){
		boolean flag = true;
		String username = activity.preferences.getString("username");
		String fingerFlag = activity.preferences.getString("fingerFlag");
		String gestureFlag = activity.preferences.getString("gestureFlag");
		if(!"".equals(username)){
			if("F".equals(fingerFlag)){
				activity.startForwardIntent(FingerPrintLoginActivity.class);
				return flag;
			}
			if("P".equals(fingerFlag)||"".equals(fingerFlag)){
				if("P".equals(gestureFlag)||"".equals(gestureFlag)){
					return false;
				}
				if("T".equals(gestureFlag)){
					activity.startForwardIntent(GestureLoginActivity.class);
					return flag;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		slidingActivity = (SlidingBaseActivity) activity;
	}

	/**
	 * Each tab branch also hides the right icon and shows the menu button, which refreshTabs does
	 * not do.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home_tab:
			currentTab = 0;
			showFragment(investFragment);
			titleBar.setBackgroundColor(getResources().getColor(R.color.bg_main_theme));
			logoImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
			hiddenRightIcon.setVisibility(View.GONE);
			menuButton.setVisibility(View.VISIBLE);
			resetTabColors();
			homeRadio.setChecked(true);
			tabTextHome.setTextColor(getResources().getColor(R.color.color_red));
			break;
		case R.id.account_tab:
			if(activity.getConstant().isReady()){
				currentTab = 1;
				titleBar.setBackgroundColor(getResources().getColor(R.color.color_red));
				showFragment(new MyAccountFragment());
				logoImage.setVisibility(View.GONE);
				titleText.setVisibility(View.VISIBLE);
				titleText.setText("我的账户");
				hiddenRightIcon.setVisibility(View.GONE);
				menuButton.setVisibility(View.VISIBLE);
				resetTabColors();
				accountRadio.setChecked(true);
				tabTextAccount.setTextColor(getResources().getColor(R.color.color_red));
			}else{
				tabRadioGroup.check(R.id.rb_invest);
			}
			break;
		case R.id.speed_transfer_layout:// 速转
			// Speed transfer leaves currentTab alone; when ready it shows the progress dialog,
			// then posts an empty map with TabMainAccountStateCallback taking the reply.
			if(activity.getConstant().isReady()){
				activity.showDialog();
				HashMap<String,Object>map = new HashMap<String, Object>();
				activity.requestPost("https://mobile.bank.example/portal/SpeedTransferPre.do", map, new TabMainAccountStateCallback(this));
			}else{
				tabRadioGroup.check(R.id.rb_invest);
			}
			break;
		case R.id.recommend_tab:// 推荐
			currentTab = 3;
			titleBar.setBackgroundColor(getResources().getColor(R.color.bg_main_theme));
			showFragment(new RecommendFragment());
			logoImage.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
			hiddenRightIcon.setVisibility(View.GONE);
			menuButton.setVisibility(View.VISIBLE);
			titleText.setText("推荐产品");
			resetTabColors();
			tabTextRecommend.setTextColor(getResources().getColor(R.color.color_red));
			recommendRadio.setChecked(true);
			break;
		case R.id.settings_tab:
			// Both branches set currentTab to 4, so refreshTabs can pick the right page on resume
			// if login state changes.
			if(activity.getConstant().isReady()){
				currentTab = 4;
				titleBar.setBackgroundColor(getResources().getColor(R.color.color_red));
				showFragment(new PersonSetFragment());
				logoImage.setVisibility(View.GONE);
				titleText.setVisibility(View.VISIBLE);
				hiddenRightIcon.setVisibility(View.GONE);
				menuButton.setVisibility(View.VISIBLE);
				titleText.setText("个人设置");
				resetTabColors();
				settingsRadio.setChecked(true);
				tabTextSettings.setText("个人设置");
				tabTextSettings.setTextColor(getResources().getColor(R.color.color_red));
			}else{
				currentTab = 4;
				titleBar.setBackgroundColor(getResources().getColor(R.color.bg_main_theme));
				showFragment(new AboutUsFragment());
				logoImage.setVisibility(View.VISIBLE);
				titleText.setVisibility(View.GONE);
				hiddenRightIcon.setVisibility(View.GONE);
				menuButton.setVisibility(View.VISIBLE);
				titleText.setText("关于我们");
				resetTabColors();
				settingsRadio.setChecked(true);
				tabTextSettings.setText("关于我们");
				tabTextSettings.setTextColor(getResources().getColor(R.color.color_red));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Order matters: rootView before initViews, views before showFragment, and the receiver last,
	 * paired with the unregister in onDestroyView.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_navigator_bottom, null);
		initViews();
		investFragment = MyInvestFragment.getInstance();
		showFragment(investFragment);
		// 注册tab_main_action广播
		tabActionFilter = new IntentFilter();
		tabActionFilter.addAction("tab_main_action");
		tabActionReceiver = new TabMainActionReceiver(this);
		// Runs on each view creation, so a recreated view registers a new receiver object after
		// onDestroyView removed the old one.
		activity.registerReceiver(tabActionReceiver, tabActionFilter);
		return rootView;
	}
	
	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		activity.unregisterReceiver(tabActionReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-applies currentTab so login changes made in other screens show up when the user
		// returns.
		refreshTabs();
	}
	
	/**
	 * Posts an empty parameter map; TabMainDataCallback receives the reply.
	 */
	final void requestQrSignInfo(){
		Map<String, Object> params = new HashMap<String, Object>();
		activity.requestPost("https://mobile.bank.example/portal/QRCodeSignInfoQry.do", params, new TabMainDataCallback(this));
	}
	
	/**
	 * OpenFlag other than "N", including a missing one, loads accounts into QrCodeBean, updates
	 * isQrPaySigned, sets currentTab to 2 and opens QrPayHomeActivity; "N" shows a maintenance
	 * notice; a failed checkResponse only dismisses the dialog.
	 */
	@SuppressWarnings("unchecked")
	void handleQrCodeStatus(Object result){
		JSONObject json = JSON.parseObject(result.toString());
		Log.i("qrcode", "二维签约状态 : "+json.getString("OpenFlag"));
		if(activity.checkResponse(json)){

			if(!"N".equals(json.getString("OpenFlag"))){
				JSONObject resultObject = json.getJSONObject("result");
				JSONArray acList = resultObject.getJSONArray("AcNoList");
				// Empties the shared singleton list so each reply replaces, not appends to, the
				// previous accounts.
				if(QrCodeBean.getInstance().accInfoList.size()>0){
					QrCodeBean.getInstance().accInfoList.clear();
				}
				for(int k=0;k<acList.size();k++){
					String accInfo = acList.getString(k);
					// Split at the first "|": "6222|100.00" gives accNo "6222" and acMoney
					// "100.00"; "a|b|c" keeps "b|c" as acMoney. An entry without "|" gets no
					// acMoney key.
					if(accInfo.contains("|")){
						int position = accInfo.indexOf("|");
						Map<String,Object> accItem = new HashMap<String,Object>();
						accItem.put("accNo", accInfo.substring(0, position));
						accItem.put("acMoney", accInfo.substring(position+1));
						QrCodeBean.getInstance().accInfoList.add(accItem);
						// The first entry becomes the default PayAcNo; an empty AcNoList leaves
						// PayAcNo as it was.
						if(k==0){
							QrCodeBean.getInstance().PayAcNo
							= accInfo.substring(0, position);
						}
					}else{
						Map<String,Object> accItem = new HashMap<String,Object>();
						accItem.put("accNo", accInfo);
						QrCodeBean.getInstance().accInfoList.add(accItem);
						if(k==0){
							QrCodeBean.getInstance().PayAcNo
							= accInfo;
						}
					}
				}
				String isSign = resultObject.getString("IsSign");
				// "1" means already signed and "0" means signing is still needed. Any other value
				// leaves isQrPaySigned as it was. The dialog is dismissed here only for "1".
				if("1".equals(isSign)){
					activity.dismissDialog();
					Constant.isQrPaySigned = true;
				}else if("0".equals(isSign)){
	
					Constant.isQrPaySigned = false;
				}
				currentTab = 2;
				activity.startForwardIntent(QrPayHomeActivity.class);
			}else{
				DialogUtils.showNoticeDialog(activity, "该功能正在维护中，敬请期待", null);
				activity.dismissDialog();
			}
		}else{
			activity.dismissDialog();
		}
	}
}
