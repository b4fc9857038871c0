package cn.com.lordavio.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.braretro.parser.AccountParser;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.RefreshListView;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEJNILib;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** What the settings job tests do: log in as LoginCallback leaves it, follow the screens the app opens, type. */
public class Jobs {

	/** The portal's customer logged in: the session LoginCallback keeps from the portal's login reply. */
	public static void login() throws Exception {
		portal.Portal.start();
		Constant constant = (Constant) RuntimeEnvironment.getApplication();
		constant.setSessionInfo(new AccountParser().parseAccount(JSON.parseObject(
				"{\"AcNo\":\"6222020000001234\",\"ChinapnrAcNo\":\"\",\"CifName\":\"张三\",\"DayLoginTimes\":\"0\",\"EAcNo\":\"6231880000000001\","
				+ "\"LastLoginTime\":\"2026-12-01 09:30:00\",\"LoginId\":\"zhangsan\",\"LoginTimes\":\"8\",\"MobilePhone\":\"13800138000\",\"PinCifSeq\":\"100001\"}")));
		constant.setReady(true);
	}

	/** Lets the portal's replies arrive, then opens the screen that from started (from itself when none). */
	public static BaseActivity next(Activity from) throws Exception {
		BaseActivity base = (BaseActivity) from;
		Screen.settle(from, 8000);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? base : (BaseActivity) Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** The settings menu (side menu 设置), its row opened. */
	public static BaseActivity setting(int row) throws Exception {
		SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
		AdapterView list = (AdapterView) menu.findViewById(cn.com.lordavio.R.id.listView);
		list.performItemClick(null, row, 0);
		return next(menu);
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Types text on the secure keyboard of that name, the field cleared first. */
	public static void password(Activity a, int id, String keyboard, String text) {
		((PEEditText) a.findViewById(id)).clear();
		PEJNILib.type(keyboard, text);
	}

	/** Empties the secure fields (the keyboards keep what was typed on them before). */
	public static void clear(Activity a, int... ids) {
		for (int id : ids) {
			((PEEditText) a.findViewById(id)).clear();
		}
	}

	/** The popup's album button, and the gallery answering with a JPEG in the media store. */
	public static void album(Activity a, PopupWindow popup, int button) throws Exception {
		popup.getContentView().findViewById(button).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
		Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		Cursor path = a.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
		path.moveToFirst();
		File jpg = new File(path.getString(0));
		path.close();
		jpg.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(jpg);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** Scrolls the list to its end and lets go there (which asks the screen for more). */
	public static void scrollToEnd(RefreshListView list) {
		list.onScroll(list, 0, list.getCount(), list.getCount());
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Taps the button; returns the latest toast (what the form says of its input). */
	public static String submit(Activity a, int button) throws Exception {
		a.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
