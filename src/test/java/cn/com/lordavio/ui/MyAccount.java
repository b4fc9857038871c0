package cn.com.lordavio.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the account, transfer and deposit job tests do: log in, open 我的账户, follow the screens the app opens. */
public class MyAccount {

	/** The screen next opened last, to run its lifecycle (shown again after a later screen closes). */
	public static ActivityController<? extends Activity> opened;

	/** The main screen, logged in on the side menu, showing 我的账户 with its balances. */
	public static ActivityController<MainActivity> open() throws Exception {
		portal.Portal.start();
		ActivityController<MainActivity> main = Screen.mainController(null);
		Screen.login(main.get());
		main.get().findViewById(R.id.account_tab).performClick();
		settle(main.get());
		return main;
	}

	/** Lets the portal's replies arrive, then opens the screen that from started (null when none). */
	public static BaseActivity next(Activity from) throws Exception {
		settle(from);
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (intent != null && intent.getComponent() == null) {
			intent = shadowOf(from).getNextStartedActivity();
		}
		if (intent == null) {
			return null;
		}
		opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		BaseActivity screen = (BaseActivity) opened.get();
		settle(screen);
		return screen;
	}

	/** Runs the main looper until it and the screen's loading dialog have been quiet for a while (at most 10 s). */
	public static void settle(Activity screen) throws Exception {
		Screen.settle(screen, 10000);
	}

	/** The portal's customer state (its data file as changed since), to set what the customer did elsewhere. */
	public static JSONObject portal() throws Exception {
		Field db = portal.Portal.class.getDeclaredField("db");
		db.setAccessible(true);
		return (JSONObject) db.get(null);
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
