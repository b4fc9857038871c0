/*
 * Builds the sliding-menu list of personal-settings rows under an image header and maps each
 * tapped row to a settings, login-setup, help or news action. onCreateView inflates the shared
 * list layout, and initListView adds the header and binds MenuData rows through a PersonSetAdapter
 * given this fragment. Most rows forward to a screen with startForwardIntent. The gesture-reset
 * row first checks the stored gestureFlag, and the news row posts a request whose reply goes to
 * PersonSetNoticeCallback.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.base.SlidingBaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintInstallActivity;
import cn.com.lordavio.ui.logintype.GestureInstallActivity;
import cn.com.lordavio.ui.logintype.LoginCheckActivity;
import cn.com.lordavio.ui.setting.BindMobPhoneModify;
import cn.com.lordavio.ui.setting.ClientInfoManagerPreActivity;
import cn.com.lordavio.ui.setting.EAcPswModify;
import cn.com.lordavio.ui.setting.EAcPswReset;
import cn.com.lordavio.ui.setting.KeFuPhoneActivity;
import cn.com.lordavio.ui.setting.OperationLogQry;
import cn.com.lordavio.ui.setting.PassModify;
import cn.com.lordavio.ui.setting.QuestionActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * Title: PersonSetFragment.java
 * </p>
 * <p>
 * Description: 左侧人事信息设置项
 * </p>
 * 
 */
public class PersonSetFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Set in onAttach by casting the host; attaching to a host that is not a SlidingBaseActivity
	 * throws ClassCastException.
	 */
	public SlidingBaseActivity hostActivity;

	private View rootView;

	private ListView listView;

	private ArrayList settingItems;

	/**
	 * Built with this fragment as well as the context, so the adapter can refer back to the
	 * fragment.
	 */
	private PersonSetAdapter adapter;
	
	ArrayList extraItems ;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		hostActivity = (SlidingBaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = new View(activity);
		// Inflated with a null parent; the returned view becomes the fragment root.
		rootView = inflater.inflate(R.layout.fragment_slidingmenu_list, null);

		initListView();
		return rootView;
	}

	private void initListView() {
		MenuData menuData = new MenuData();
		settingItems = menuData.getPersonSetItems();

		adapter = new PersonSetAdapter(this, getActivity(), settingItems);

		listView = (ListView) rootView.findViewById(R.id.listview);
		// The header takes list position 0, so the first adapter row is position 1; this is why
		// onItemClick has no case 0 and header taps fall to default.
		ImageView headerView = new ImageView(getActivity());
		headerView.setBackgroundResource(R.drawable.person_set_header);
		// Added before setAdapter, an order older platform versions require for header views.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Positions are shifted by one for the header: position 1 is the first row from
		// getPersonSetItems, and the row order there must match these cases.
		switch (position) {
		case 1:
			startForwardIntent(OperationLogQry.class);
			break;

		case 2:
			startForwardIntent(ClientInfoManagerPreActivity.class);
			break;

		case 3:
			startForwardIntent(BindMobPhoneModify.class);
			break;

		case 4:
			startForwardIntent(PassModify.class);
			break;

		case 5:
			startForwardIntent(EAcPswModify.class);
			break;

		case 6:
			startForwardIntent(EAcPswReset.class);
			break;

		case 7:
			startForwardIntent(FingerPrintInstallActivity.class);
			break;

		case 8:
			startForwardIntent(GestureInstallActivity.class);
			break;

		case 9:
			// 已开启手势密码时进入重置，否则提示先开启
			if ("T".equals(activity.preferences.getString("gestureFlag"))) {
				// Reached only when gestureFlag is exactly "T". The title, tag and setType extras
				// go to LoginCheckActivity through the startForwardIntent overload that takes a
				// Bundle.
				Bundle bundle = new Bundle();
				bundle.putString("title", "重置手势密码");
				bundle.putString("tag", "1");
				bundle.putString("setType", "2");
				startForwardIntent(LoginCheckActivity.class, bundle);
			} else {
				// Any other gestureFlag value, including an empty one, shows a notice dialog whose
				// result goes to a PersonSetDialogListener holding this fragment.
				DialogUtils.showNoticeDialog(activity, "请先开启手势密码登录功能！",
						new PersonSetDialogListener(this));
			}
			break;

		case 10:
			// No screen is opened here; the news request is sent, and the reply is handled by the
			// callback.
			loadNews();
			break;
		case 11:
			startForwardIntent(QuestionActivity.class);
			break;

		case 12:
			startForwardIntent(KeFuPhoneActivity.class);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the progress dialog before posting so the user waits for the reply; the params map is
	 * empty.
	 */
	private void loadNews() {
		activity.showDialog();
		HashMap params = new HashMap();
		// The reply goes to a PersonSetNoticeCallback bound to this fragment.
		activity.requestPost("https://portal.example/portal/NewsList.do", params,
				new PersonSetNoticeCallback(this));
	}

	@Override
	public void startForwardIntent(Class clazz) {
		Intent intent = new Intent(getActivity(), clazz);
		// REORDER_TO_FRONT reuses an instance of the target already in the task by moving it
		// forward instead of creating a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0, 0);
	}
}
