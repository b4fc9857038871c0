/*
 * Activity base that stacks fragments in the shared container and serves as a BaseMarker host for
 * BaseFragment.
 */
package cn.com.lordavio.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.com.lordavio.R;

public class BaseFragmentActivity extends BaseActivity implements BaseMarker {
	public static int containerId = R.id.fragment_container;

	public void backToFragment(Fragment fragment) {
	}

	public void finishFragment() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void startFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		// The fragment is added rather than replacing the current one, so earlier fragments stay
		// in the container beneath it; the unnamed back-stack entry lets Back remove it.
		transaction.add(containerId, fragment);

		transaction.addToBackStack(null);

		transaction.commitAllowingStateLoss();
	}
}
