/*
 * Checks how BaseActivity.checkResponse treats an error answer whose jsonError list carries an
 * exception message. A session-timeout message clears the ready flag and starts the main screen,
 * while another message leaves both alone; in both cases it returns false.
 */
package cn.com.lordavio.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.loan.LoanProcessActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends JobTest {

	@Test
	public void sessionTimeoutLogsOutAndReopensTheMainScreen() {
		BaseActivity activity = Robolectric.buildActivity(LoanProcessActivity.class).setup().get();
		// The ready flag is set first, so any change made by checkResponse can be seen.
		activity.constant.setReady(true);

		assertFalse(activity.checkResponse(JSON.parseObject(
				"{\"jsonError\":[{\"_exceptionMessage\":\"会话已超时\"}]}")));

		assertFalse(activity.constant.isReady());
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The next activity the screen started, read through its Robolectric shadow, must be the
		// main screen.
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void otherErrorsKeepTheSession() {
		BaseActivity activity = Robolectric.buildActivity(LoanProcessActivity.class).setup().get();
		activity.constant.setReady(true);

		assertFalse(activity.checkResponse(JSON.parseObject(
				"{\"jsonError\":[{\"_exceptionMessage\":\"余额不足\"}]}")));

		assertTrue(activity.constant.isReady());
		// No activity is started at all for this error.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
