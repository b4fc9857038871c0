/*
 * Shows the personal settings menu as a list with an image header and opens the screen for the
 * tapped row. The rows come from MenuData's service items through a NoticeAdapter, and this
 * activity handles the item clicks itself. Most rows start an activity with a transition. The
 * gesture-reset row first checks a stored flag, and the news row posts a request whose reply
 * NoticeListCallback2 handles.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.logintype.FingerPrintInstallActivity;
import cn.com.lordavio.ui.logintype.GestureInstallActivity;
import cn.com.lordavio.ui.logintype.LoginCheckActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private ArrayList menuItems;
	private NoticeAdapter menuAdapter;
	
	@SuppressWarnings("rawtypes")
	ArrayList pendingItems;
	
	private void initViews() {
		menuItems = new MenuData().serviceItems();
		menuAdapter = new NoticeAdapter(this,this,menuItems);
		// The header added below takes position 0, so the click positions handled in onItemClick
		// start at 1 for the first menu row.
		listView = (ListView) contentView.findViewById(R.id.listView);
		ImageView header = new ImageView(this);
		header.setBackgroundResource(R.drawable.menu_header);
		listView.addHeaderView(header);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(this);
	}

	private void loadNews(){
    	activity.showDialog();
    	HashMap<String,String> params = new HashMap<String,String>();
        activity.requestPost("https://bank.example/portal/NewsList.do", params, new NoticeListCallback2(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initViews, which looks up the list view inside it.
		setContentView(R.layout.activity_service);
		initHeader(this);
		showTitle("个人设置");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position 0 is the list header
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
			// Gesture-password reset is offered only when the stored gestureFlag is exactly "T";
			// putting the constant first makes a missing flag give false instead of throwing.
			if("T".equals(activity.preferences.getString("gestureFlag"))){
				Bundle bundle = new Bundle();
				bundle.putString("title", "重置手势密码");
				bundle.putString("tag", "1");
				bundle.putString("setType", "2");
				startForwardIntent(LoginCheckActivity.class,bundle);
			}else{
				DialogUtils.showNoticeDialog(activity, "请先开启手势密码登录功能！", new SettingActivityDialogCallback(this));
			}
			break;
		case 10:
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

	@Override
	public void startForwardIntent(Class pClass) {
		// Overrides the base version to open pClass with no extras and apply the transition with
		// both animation values 0 right after starting it.
		Intent nextIntent = new Intent(this, pClass);
		startActivity(nextIntent);
		ActivityTransitionUtils.applyTransition(SettingActivity.this,0,0);
	}

}
