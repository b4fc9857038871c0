/*
 * Base fragment that keeps its host as a BaseActivity and, when the host implements BaseMarker,
 * also as fragmentHost. Its startForwardIntent mirrors BaseActivity's but launches from the
 * fragment, so results return to this fragment's onActivityResult, which does nothing.
 */
package cn.com.lordavio.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.braretro.util.ActivityTransitionUtils;

public class BaseFragment extends Fragment {
	public BaseActivity activity;
	public BaseMarker fragmentHost;
	public boolean initialized = false;

	public void startForwardIntent(Class forWardClass) {
		Intent intent = new Intent(this.activity, forWardClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
	}

	public void startForwardIntent(Class forWardClass, Bundle bundle) {
		Intent intent = new Intent(this.activity, forWardClass);
		if (bundle != null) {
			intent.putExtra("Bundle", bundle);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// A host that isn't a BaseMarker leaves fragmentHost null instead of failing.
		try {
			this.fragmentHost = ((BaseMarker) activity);
		} catch (Exception e) {
		}

		// This cast is unguarded, so a host that isn't a BaseActivity throws ClassCastException
		// here.
		this.activity = ((BaseActivity) activity);
	}
}
