package cn.com.lordavio.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.braretro.parser.AccountParser;
import cn.com.braretro.util.Constant;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEJNILib;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** What the job tests do on a screen: wait for replies, read what it shows, answer its dialogs. */
public class Screen {

	/** Runs the main looper (network replies arrive on it) until done says so, at most twenty seconds. */
	public static boolean waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens the main screen from that intent (or none) as in a new app process: the home page fragment is a
	 * process-wide singleton, which a main screen left open by an earlier test would still hold.
	 */
	public static MainActivity openMain(Intent intent) throws Exception {
		return mainController(intent).get();
	}

	/** The main screen set up as on a new start: the home fragment that outlives a test is dropped first. */
	public static ActivityController<MainActivity> mainController(Intent intent) throws Exception {
		Field home = MyInvestFragment.class.getDeclaredField("instance");
		home.setAccessible(true);
		home.set(null, null);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/** Types text into the password field of that id on its secure keyboard (named name), after clearing it. */
	public static void type(Activity activity, int id, String name, String text) {
		PEEditText field = (PEEditText) activity.findViewById(id);
		field.clear();
		PEJNILib.type(name, text);
		field.androidValueChanged();
	}

	/** The portal from its data file, its customer logged in (the session LoginCallback keeps: e-account, name, login id). */
	public static void loginSession() throws Exception {
		portal.Portal.start();
		Constant constant = (Constant) RuntimeEnvironment.getApplication();
		constant.setSessionInfo(new AccountParser().parseAccount(JSON.parseObject(
				"{\"EAcNo\":\"6231880000000001\",\"CifName\":\"张三\",\"LoginId\":\"zhangsan\"}")));
		constant.setReady(true);
	}

	/** Lets the portal's replies arrive, then opens the screen that from started (from itself when none). */
	public static BaseActivity next(Activity from) throws Exception {
		BaseActivity base = (BaseActivity) from;
		for (int quiet = 0, n = 0; quiet < 10 && n < 400; n++) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = base.loadingDialog != null && base.loadingDialog.isShowing() ? 0 : quiet + 1;
			Thread.sleep(20);
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? base : (BaseActivity) Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** Runs the main looper until the portal's replies have arrived and the screen's loading dialog is gone (at most that many ms). */
	public static void settle(Activity screen, long most) throws Exception {
		for (long end = System.currentTimeMillis() + most; System.currentTimeMillis() < end; Thread.sleep(20)) {
			boolean waiting = waiting(screen);
			shadowOf(Looper.getMainLooper()).idle();
			if (!waiting && !waiting(screen)) {
				return;
			}
		}
	}

	/** Whether the screen (or none) still waits for the portal: a request on its way or its loading dialog showing. */
	public static boolean waiting(Activity screen) {
		return inFlight() || screen instanceof BaseActivity
				&& ((BaseActivity) screen).loadingDialog != null && ((BaseActivity) screen).loadingDialog.isShowing();
	}

	/** Whether a request that the app gave Volley is queued or on its way, its reply not yet handed to the main looper. */
	public static boolean inFlight() {
		Thread[] threads = new Thread[Thread.activeCount() + 64];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
			if (threads[i] instanceof NetworkDispatcher || threads[i] instanceof CacheDispatcher) {
				Collection queue = ReflectionHelpers.getField(threads[i], threads[i] instanceof CacheDispatcher ? "mCacheQueue" : "mQueue");
				if (!queue.isEmpty() || threads[i].getState() != Thread.State.WAITING) {
					return true;
				}
			}
		}
		return false;
	}

	/** Logs in on the side menu's password form with the customer of the portal's data file (until the menu shows the account or a screen opens). */
	public static void login(final MainActivity activity) throws Exception {
		activity.findViewById(R.id.full_screen_title_bar_left_icon).performClick();
		Callable<Boolean> captchaShown = new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) activity.findViewById(R.id.captchaImage)).getDrawable() instanceof BitmapDrawable;
			}
		};
		// the menu's opening may still ask for a new captcha: read it once the picture has settled
		waitFor(captchaShown);
		Thread.sleep(300);
		waitFor(captchaShown);
		((EditText) activity.findViewById(R.id.usrname_input)).setText("zhangsan");
		type(activity, R.id.password_input, "passwordlogin", "abc12345");
		((EditText) activity.findViewById(R.id.captchaInput)).setText(portal.Portal.captcha);
		activity.findViewById(R.id.btn_login).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.show_name) != null || shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
	}

	/** Taps 推荐 on the main screen, then its tab worded so; the list of the page it then shows. */
	public static ListView recommend(MainActivity main, String tab) {
		main.findViewById(R.id.recommend_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.recommend_tab_group);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (tab.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
				tabs.getChildAt(i).performClick();
			}
		}
		// the page's rows are laid out on the next frame
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ViewPager pager = (ViewPager) main.findViewById(R.id.recommend_pager);
		return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.listview);
	}

	/** Sends a form to a portal endpoint outside the app (what the customer did earlier, e.g. on another screen). */
	public static String portal(String name, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("https://bank.example/portal/" + name).openConnection();
		connection.setDoOutput(true);
		connection.getOutputStream().write(form.getBytes("UTF-8"));
		Scanner reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		return reply.hasNext() ? reply.next() : "";
	}

	/** The phone's picture store: content://media/external/images/media/NAME is the file NAME in the app's cache folder. */
	public static class Gallery extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {new File(getContext().getCacheDir(), uri.getLastPathSegment()).getPath()});
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Puts a picture of that file name into the gallery; returns what the album answers when it is picked. */
	public static Intent picked(String name) throws Exception {
		return picked(name, 64, 40);
	}

	/** The same with a picture of that size in pixels. */
	public static Intent picked(String name, int width, int height) throws Exception {
		Robolectric.setupContentProvider(Gallery.class, "media");
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return new Intent().setData(Uri.parse("content://media/external/images/media/" + name));
	}

	/** Every text the view and its children show, one per line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	/** Taps the view of that id in the newest window that has one (popup windows included). */
	public static void tap(Activity activity, int id) {
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
		for (int i = windows.size() - 1; i >= 0; i--) {
			if (windows.get(i).findViewById(id) != null) {
				windows.get(i).findViewById(id).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no view " + id);
	}

	/** The message of the latest showing app dialog (DialogUtils' notice_view), or null. */
	public static String dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.dialog_msg) == null) {
			return null;
		}
		return ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString();
	}

	/** Presses the confirm button of the latest app dialog. */
	public static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
