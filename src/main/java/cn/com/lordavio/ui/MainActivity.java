/*
 * Hosts the main content fragment and a right-side sliding menu that holds either a login or an
 * account fragment. When the menu opens and the session in constant is not ready, it tries a
 * fingerprint or gesture login chosen from saved preferences. If it cannot, it broadcasts
 * "left_login_action" instead. The login screens return through request code 100, and
 * onActivityResult or onNewIntent then pick the left-menu fragment from the session state. The
 * static slidingMenu, leftMenuFragment and loginPending fields are shared with other classes and
 * are only usable after onCreate. A server time offset is requested at creation, and again on each
 * resume while the session is not ready.
 */
package cn.com.lordavio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.AppLogger;
import cn.com.braretro.util.AppPreferences;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.SlidingBaseActivity;
import cn.com.lordavio.ui.base.TabRefreshListener;
import cn.com.lordavio.ui.logintype.FingerPrintLoginActivity;
import cn.com.lordavio.ui.logintype.GestureLoginActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 描述：主页面，带侧滑菜单
 */
public class MainActivity extends SlidingBaseActivity implements TabRefreshListener,
		SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener {
	/**
	 * Static so other classes can open or close the menu; it stays null until onCreate assigns it.
	 */
	public static SlidingMenu slidingMenu;
	private TabMainFragment tabMainFragment;
	/**
	 * Static so that refrushLeftMenu can reach it without an instance; each onCreate replaces it
	 * with a new fragment.
	 */
	private static LeftMenuFragment leftMenuFragment;

	public static int contentContainerId = R.id.main_content;
	private Fragment currentFragment;
	/**
	 * While true, onOpened skips the auto-login attempt and broadcasts the login action directly;
	 * onClosed resets it to false.
	 */
	public static boolean loginPending = false;
	InputMethodManager inputMethodManager;// 输入法管理(侧滑关闭时收起键盘)
	
	/**
	 * Needs onCreate to have run first, because leftMenuFragment is null until then.
	 */
	public static void refrushLeftMenu(){
		leftMenuFragment.showLoginOrAccount();
	}
	
	/**
	 * Returns true only when it launched a login screen. A saved username with fingerFlag "F"
	 * starts fingerprint login whatever gestureFlag holds. With fingerFlag "P" or empty and
	 * gestureFlag "T", it starts gesture login. An empty username, gestureFlag "P" or empty, or
	 * any other fingerFlag value gives false.
	 */
	public boolean tryAutoLogin() {
		boolean isCallBack = true;
		AppPreferences preferences = new AppPreferences(this);
		String userName = preferences.getString("username");
		String fingerFlg = preferences.getString("fingerFlag");
		String gestureFlg = preferences.getString("gestureFlag");
		if (!"".equals(userName)) {
			if ("F".equals(fingerFlg)) {
				// Called from onOpened, so the menu is open here and the toggle closes it before
				// the login screen appears.
				slidingMenu.toggle();
				Intent fpLoginIntent = new Intent(activity, FingerPrintLoginActivity.class);
				fpLoginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Request code 100 is the one that onActivityResult matches.
				startActivityForResult(fpLoginIntent, 100);
				ActivityTransitionUtils.applyTransition(activity, 0, 0);
				return isCallBack;
			}
			if ("P".equals(fingerFlg)||"".equals(fingerFlg)) {
				// 密码登陆
				if("P".equals(gestureFlg)||"".equals(gestureFlg)){
					return false;
				}
				if("T".equals(gestureFlg)){
					slidingMenu.toggle();
					Intent gestureLoginIntent = new Intent(activity, GestureLoginActivity.class);
					gestureLoginIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivityForResult(gestureLoginIntent, 100);
					ActivityTransitionUtils.applyTransition(activity, 0, 0);
					return isCallBack;
				}
			}
		}
		return false;
	}
   
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // A picture picked for the avatar (startAcForResult) goes on to its listener.
	    if (resultCallback != null) {
	    	super.onActivityResult(requestCode, resultCode, data);
	    }
	    // The result code is not checked; either login screen returning makes the left menu show
	    // login or account, depending only on whether the session is ready.
	    if (requestCode == 100) {
	    	if (!constant.isReady()) {
				leftMenuFragment.switchFragment(new LoginFragment());
			} else {
				leftMenuFragment.switchFragment(new LeftAccountFragment());
			}
	    }
    }

	@Override
    public void onClosed() {
	    Log.i("qrcode", "侧滑close");
		//关闭侧滑，改状态，防止一直拉起登陆界面
		loginPending = false;
		// Hides the keyboard for both login inputs of leftMenuFragment.loginFragment, so it does
		// not stay up after the menu closes.
		if (!constant.isReady()) {
			inputMethodManager.hideSoftInputFromWindow(leftMenuFragment.loginFragment.usernameInput.getWindowToken(), 0);
			inputMethodManager.hideSoftInputFromWindow(leftMenuFragment.loginFragment.captchaInput.getWindowToken(), 0);
		}
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		updateTimeOffset();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		tabMainFragment = TabMainFragment.newInstance();
		leftMenuFragment = LeftMenuFragment.newInstance();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// With no menu_frame in main_layout, the menu_frame layout becomes the behind view and
		// sliding is enabled. Otherwise a blank view is used and sliding is disabled. Later in
		// onCreate the touch mode is set to margin in both cases.
		if (findViewById(R.id.menu_frame) == null) {
			setBehindContentView(R.layout.menu_frame);
			getSlidingMenu().setSlidingEnabled(true);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		} else {
			setBehindContentView(new View(this));
			getSlidingMenu().setSlidingEnabled(false);
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		}
		// Restores the fragment that onSaveInstanceState stored under "mContent"; on a fresh start
		// tabMainFragment is used.
		if (savedInstanceState != null) {
			currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}

		if (currentFragment == null) {
			currentFragment = tabMainFragment;
		}
		
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content, currentFragment).commitAllowingStateLoss();
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, leftMenuFragment).commitAllowingStateLoss();
		slidingMenu = getSlidingMenu();
		slidingMenu.setOnOpenedListener(this);// 侧滑打开监听
		slidingMenu.setOnClosedListener(this);// 侧滑关闭监听
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setFadeEnabled(false);// SlidingMenu的渐变可禁用
		slidingMenu.setBehindScrollScale(0.25f);// 滑动的比例(非边缘滑出时)
		slidingMenu.setFadeDegree(0.25f);// 滑动渐变比例
		// The menu is the screen width divided by 1.2; for example, a 1080 px wide screen gives a
		// 900 px menu.
		slidingMenu.setBehindWidth((int) (getWindowManager().getDefaultDisplay()
				.getWidth() / 1.2));// 偏移宽度(值越小，滑出的界面越窄)
		slidingMenu.setBackgroundImage(R.drawable.slide_background);// 设置背景
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setAboveCanvasTransformer(new MenuScaleTransformer(this));// 再次定义主界面的透明效果
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never reaches the default handling, so it does not finish the activity; it only
		// toggles the menu through tabMainFragment.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			tabMainFragment.toggleMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppLogger.logDebug("MainActivity:", "onNewIntent");
		getSlidingMenu().showContent();
		if (!constant.isReady()) {
			leftMenuFragment.switchFragment(new LoginFragment());
		} else {
			leftMenuFragment.switchFragment(new LeftAccountFragment());
		}
	}

	@Override
	public void onOpened() {
		Log.i("qrcode", "侧滑open");
		// Not ready and not pending: try auto-login and broadcast only if no login screen was
		// launched. Not ready but pending: broadcast right away. Ready: show the account fragment
		// and broadcast "left_ReservedInfo_action".
		if (!constant.isReady()) {
			if (!loginPending) {
				if(!tryAutoLogin()) {
					activity.sendBroadcast(new Intent("left_login_action"));
				} 
			} else {
				activity.sendBroadcast(new Intent("left_login_action"));
			}
		} else {
			leftMenuFragment.switchFragment(new LeftAccountFragment());
			activity.sendBroadcast(new Intent("left_ReservedInfo_action"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!constant.isReady()) {
			updateTimeOffset();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the fragment last set by onCreate or replaceFragment so that a recreated activity
		// restores it.
		getSupportFragmentManager().putFragment(outState, "mContent", currentFragment);
	}

	@Override
    public void refrushTabMain() {
		Log.i("qrcode", "refrushTabMain");
		if (!constant.isReady()) {
			getSlidingMenu().showContent();
		}
		tabMainFragment.refreshTabs();
    }

	public void replaceFragment(Fragment fragment) {
		// Uses a plain commit, so this must run before the activity's state is saved, or the
		// fragment manager throws IllegalStateException.
		FragmentTransaction transaction = tabMainFragment.activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(contentContainerId, fragment);
		transaction.commit();
		currentFragment = fragment;
	}
	
	
	/**
	 * 设置时间戳差值
	 */
	public void updateTimeOffset() {
		// Without any network connection no request is sent and the offset keeps its current
		// value.
		boolean isConnected = DeviceInfo.isAnyNetworkConnected(activity);
		if (isConnected) {
			requestPost("https://mobile.bank.example/portal/Timestamp.do", null,
					new MainActivityTimeCallback(this));
		}
	}
	
	
}
