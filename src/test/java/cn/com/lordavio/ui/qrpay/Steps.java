package cn.com.lordavio.ui.qrpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEJNILib;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the payment job tests do: log in, follow the screens the app opens, hand results back, type. */
public class Steps {

	/** The portal's customer logged in on the side menu, the account summary loaded. */
	public static MainActivity login() throws Exception {
		portal.Portal.start();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screen.login(main);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return main.constant.getAccountInfo() != null;
			}
		});
		return main;
	}

	/** Lets the replies arrive: the main looper idle and no loading dialog for a while (at most ten seconds). */
	public static void settle(Activity activity) throws Exception {
		BaseActivity base = (BaseActivity) activity;
		for (long quiet = 0, end = System.currentTimeMillis() + 10000; quiet < 400 && System.currentTimeMillis() < end; quiet += 20) {
			if (!shadowOf(Looper.getMainLooper()).isIdle() || base.loadingDialog != null && base.loadingDialog.isShowing()) {
				shadowOf(Looper.getMainLooper()).idle();
				quiet = 0;
			}
			Thread.sleep(20);
		}
	}

	/** Opens the screen that from starts (waiting for the replies that lead there). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(final Activity from) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		Intent intent = shadowOf(from).getNextStartedActivity();
		return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** Hands the result of the finished screen child back to parent, which started it. */
	public static void back(Activity parent, Activity child) {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void until(Callable<Boolean> done) throws Exception {
		assertTrue(Screen.waitFor(done));
	}

	/** Waits for a toast saying text. */
	public static void toast(final String text) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Clicks the view and returns the toast it shows (null: none). */
	public static String click(Activity activity, int id) {
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types text on the secure keyboard of that name (its earlier input cleared). */
	public static void password(String keyboard, String text) {
		new PEJNILib(keyboard).clearPlaintext();
		PEJNILib.type(keyboard, text);
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
