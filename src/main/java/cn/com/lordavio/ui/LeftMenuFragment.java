/*
 * Hosts either the account panel or the login form in its child container, depending on whether
 * activity.constant reports ready. switchFragment compares class names, so asking for the class
 * already shown does nothing. After a real replacement it tells the host activity to refresh its
 * tabs. onAttach casts the host activity to TabRefreshListener, so the host must implement it or
 * attaching throws ClassCastException.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.base.TabRefreshListener;

public class LeftMenuFragment extends BaseFragment {
	public static int contentContainerId = R.id.fl_leftmenu_container;
	private String currentFragmentName = "";
	public TabRefreshListener mainTabCallback;
	View rootView;
	public LoginFragment loginFragment;

	public static LeftMenuFragment newInstance() {
		return new LeftMenuFragment();
	}

	public void switchFragment(Fragment fragment) {
		// Only the class name is compared, so a new instance of the same fragment class never
		// replaces the one already shown.
		if (!currentFragmentName.equals(fragment.getClass().getName())) {
			currentFragmentName = fragment.getClass().getName();
			FragmentTransaction transaction = getChildFragmentManager()
					.beginTransaction();
			transaction.replace(contentContainerId, fragment);
			// Commits even after state has been saved, so the switch cannot throw there but may be
			// lost if the activity is restored.
			transaction.commitAllowingStateLoss();
			mainTabCallback.refrushTabMain();
		}
	}

	public void showLoginOrAccount() {
		if (activity.constant.isReady()) {
			switchFragment(new LeftAccountFragment());
		} else {
			switchFragment(new LoginFragment());
		}
	}

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		mainTabCallback = (TabRefreshListener) act;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.left_container, container, false);
		if (activity.constant.isReady()) {
			switchFragment(new LeftAccountFragment());
		} else {
			switchFragment(new LoginFragment());
		}
		// This LoginFragment is a separate instance, never placed into the container by this
		// method.
		loginFragment = new LoginFragment();

		return rootView;
	}

}
