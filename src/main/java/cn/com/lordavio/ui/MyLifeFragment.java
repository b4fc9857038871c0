/*
 * Builds the sliding-menu list of life-service rows and routes taps on its first three rows to the
 * payment, payment-history and shop-query screens. onAttach keeps the host as a
 * SlidingBaseActivity, onCreateView inflates the layout and binds MenuData rows through a
 * MapListAdapter, and onItemClick handles taps. A row opens its screen at once when
 * activity.constant.isReady() is true. Otherwise checkLoginState may start a fingerprint or
 * gesture login screen, and if it starts none the sliding menu is opened.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.base.SlidingBaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintLoginActivity;
import cn.com.lordavio.ui.logintype.GestureLoginActivity;
import cn.com.lordavio.ui.pay.PaymentHistoryMainActivity;
import cn.com.lordavio.ui.pay.PaymentMainActivity;
import cn.com.lordavio.ui.shop.ShopQuery_MainActivity;

import java.util.ArrayList;

public class MyLifeFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Set in onAttach and used by onItemClick to reach the sliding menu, so the host must be a
	 * SlidingBaseActivity or the cast in onAttach throws ClassCastException.
	 */
	public SlidingBaseActivity hostActivity;

	private View rootView;

	private ListView listView;

	private ArrayList menuItems;

	private MapListAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		hostActivity = (SlidingBaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = new View(activity);
		// Inflated with a null parent, so the layout is not added to the container here; the
		// returned view becomes the fragment root that initListView searches.
		rootView = inflater.inflate(R.layout.fragment_slidingmenu_list, null);

		initListView();
		return rootView;
	}

	/**
	 * Row order from getMyLifeItems must match the case numbers in onItemClick, because taps are
	 * dispatched by position alone.
	 */
	private void initListView() {
		MenuData menuData = new MenuData();
		menuItems = menuData.getMyLifeItems();

		adapter = new MapListAdapter(getActivity(), menuItems);

		listView = (ListView) rootView.findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Positions 0, 1 and 2 share one pattern and differ only in the target screen; any other
		// position falls to default and does nothing.
		switch (position) {
		case 0:
			if (activity.constant.isReady()) {
				//已经登录，直接放行消费交易
				startForwardIntent(PaymentMainActivity.class);
			} else {
				//验证登录，若有登录，跳转登录界面；若无，跳转侧滑
				if (!checkLoginState()) {
					// Reached only when no quick-login screen was started. showMenu() is called
					// on the sliding menu only when isMenuShowing() returns false.
					if (!hostActivity.getSlidingMenu().isMenuShowing())
						hostActivity.getSlidingMenu().showMenu();
				}
			}
			break;

		case 1:
			if (activity.constant.isReady()) {
				//已经登录，直接放行消费明细
				startForwardIntent(PaymentHistoryMainActivity.class);
			} else {
				//验证登录，若有登录，跳转登录界面；若无，跳转侧滑
				if (!checkLoginState()) {
					if (!hostActivity.getSlidingMenu().isMenuShowing())
						hostActivity.getSlidingMenu().showMenu();
				}
			}
			break;

		case 2:
			if (activity.constant.isReady()) {
				//已经登录，直接放行商户查询
				startForwardIntent(ShopQuery_MainActivity.class);
			} else {
				//验证登录，若有登录，跳转登录界面；若无，跳转侧滑
				if (!checkLoginState()) {
					if (!hostActivity.getSlidingMenu().isMenuShowing())
						hostActivity.getSlidingMenu().showMenu();
				}
			}
			break;

		default:
			break;

		}
	}

	// 验证登录状态
	private boolean checkLoginState() {
		// Returns true only when it has started a quick-login screen. With a non-empty username,
		// fingerFlag "F" starts fingerprint login; fingerFlag "P" or "" moves on to gestureFlag,
		// where "T" starts the gesture screen and "P" or "" returns false. An empty username or
		// any other flag value also returns false. Example: username "u", fingerFlag "",
		// gestureFlag "T" opens GestureLoginActivity and returns true.
		String mUserName = activity.preferences.getString("username");
		String fingerEnable = activity.preferences.getString("fingerFlag");
		String gestureEnable = activity.preferences.getString("gestureFlag");
		if (!"".equals(mUserName)) {
			if ("F".equals(fingerEnable)) {
				activity.startForwardIntent(FingerPrintLoginActivity.class);
				return true;
			} else if ("P".equals(fingerEnable) || "".equals(fingerEnable)) {
				if ("P".equals(gestureEnable) || "".equals(gestureEnable)) {
					return false;
				} else if ("T".equals(gestureEnable)) {
					Intent intent = new Intent(getActivity(),
							GestureLoginActivity.class);
					// The gesture screen is started for a result, which is handed to a
					// MyLifeResultListener holding this fragment; the fingerprint path above uses
					// a plain forward intent.
					activity.startAcForResult(intent, new MyLifeResultListener(
							this));
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void startForwardIntent(Class clazz) {
		Intent intent = new Intent(getActivity(), clazz);
		// REORDER_TO_FRONT brings an existing instance of the target activity in the task to the
		// front instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0, 0);
	}
}
