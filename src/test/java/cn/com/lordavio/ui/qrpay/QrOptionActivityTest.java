package cn.com.lordavio.ui.qrpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.ui.Screen;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrOptionActivityTest {

	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	@Test
	public void closingPasswordFreePayLetsItBeReopenedWithThePassword() throws Exception {
		Constant.isFlagI = false;
		Constant.isFlagJ = false;
		QrOptionActivity activity = Robolectric.buildActivity(QrOptionActivity.class).setup().get();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Constant.isFlagI && Constant.isFlagJ;
			}
		}));

		activity.freeStateIcon.performClick();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !Constant.isFlagI;
			}
		}));

		activity.freeStateIcon.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PwdCheckActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("tag", 0));
	}
}
