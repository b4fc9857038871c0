package cn.com.lordavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start"), not a test: starts the portal stand-in (stubs/portal), opens the app the
 * way a phone does — Application Constant, the launcher SplashScreenActivity, then each screen it opens
 * (MainActivity) — lets the network replies arrive, and prints the texts the screen shows.
 * Run by name: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		portal.Portal.start();
		Intent intent = new Intent();
		intent.setClassName("cn.com.lordavio", "cn.com.lordavio.ui.SplashScreenActivity");
		Activity activity = null;
		for (int screens = 0; intent != null && screens < 5; screens++) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, intent).setup().get();
			settle();
			intent = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Runs the main looper until it has had nothing to do for a second (network replies arrive on it). */
	static void settle() throws InterruptedException {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long quiet = System.currentTimeMillis(), end = quiet + 20000;
		while (System.currentTimeMillis() - quiet < 1000 && System.currentTimeMillis() < end) {
			if (!main.isIdle()) {
				main.idle();
				quiet = System.currentTimeMillis();
			}
			Thread.sleep(20);
		}
	}

	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
			System.out.println(((TextView) view).getText().toString().trim());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
