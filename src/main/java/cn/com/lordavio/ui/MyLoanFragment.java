/*
 * Builds the sliding-menu list of loan rows and routes taps on its first three rows to the
 * quick-loan, salary-loan and application-record screens. onAttach keeps the host as a
 * SlidingBaseActivity, onCreateView inflates my_loan_fragment, and initListView binds MenuData
 * loan rows through a MapListAdapter. A tap opens its screen directly when
 * activity.constant.isReady() is true. Otherwise checkLoginState may start a fingerprint or
 * gesture login, and if it starts none the host's sliding menu is shown.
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
import cn.com.lordavio.ui.loan.LoanApplyRecordActivity;
import cn.com.lordavio.ui.loan.LoanPreActivity;
import cn.com.lordavio.ui.logintype.FingerPrintLoginActivity;
import cn.com.lordavio.ui.logintype.GestureLoginActivity;
import cn.com.lordavio.ui.salaryloan.SalaryLoanMainActivity;

import java.util.ArrayList;

public class MyLoanFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Assigned in onAttach; the cast throws ClassCastException if the host is not a
	 * SlidingBaseActivity, and onItemClick needs it to open the sliding menu.
	 */
	public SlidingBaseActivity hostActivity;

	private View rootView;

	private ListView listView;

	private ArrayList loanItems;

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
		// Inflated without a parent; the returned view becomes the root that initListView searches
		// for the list.
		rootView = inflater.inflate(R.layout.my_loan_fragment, null);

		initListView();
		return rootView;
	}

	/**
	 * The case numbers in onItemClick depend on the order of rows that getMyLoanItems returns.
	 */
	private void initListView() {
		listView = (ListView) rootView.findViewById(R.id.listview);

		MenuData menuData = new MenuData();
		loanItems = menuData.getMyLoanItems();

		adapter = new MapListAdapter(getActivity(), loanItems);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Each handled position runs the same check and differs only in the target screen;
		// positions above 2 fall to default and do nothing.
		switch (position) {
		case 0:
			if (activity.constant.isReady()) {
				//已经登录，直接放行货极速贷申请页面
				startForwardIntent(LoanPreActivity.class);
			} else {
				//验证登录，若有登录，跳转登录界面；若无，跳转侧滑
				if (!checkLoginState()) {
					// Reached only when checkLoginState started no login screen. showMenu() runs only
					// if isMenuShowing() returns false.
					if (!hostActivity.getSlidingMenu().isMenuShowing())
						hostActivity.getSlidingMenu().showMenu();
				}
			}
			break;

		case 1:
			if (activity.constant.isReady()) {
				//已经登录，直接放行货工资贷申请页面
				startForwardIntent(SalaryLoanMainActivity.class);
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
				//已经登录，直接放行货贷款申请记录
				startForwardIntent(LoanApplyRecordActivity.class);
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
		// Gives true only after starting a login screen. A non-empty username is required.
		// fingerFlag "F" starts fingerprint login. fingerFlag "P" or "" defers to gestureFlag,
		// where "T" starts gesture login for a result and "P" or "" gives false. Example: username
		// "u", fingerFlag "P", gestureFlag "" returns false, so the caller opens the sliding menu.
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
					// The gesture result is delivered to a MyLoanResultListener bound to this
					// fragment.
					activity.startAcForResult(intent, new MyLoanResultListener(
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
		// With REORDER_TO_FRONT, an instance of the target already in the task is moved to the
		// front rather than created again.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0, 0);
	}
}
