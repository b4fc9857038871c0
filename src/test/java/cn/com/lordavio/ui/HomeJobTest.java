/*
 * Opens MainActivity fresh for each test after starting the portal. It then checks the home notice
 * ticker and the account tab's figures once they load, waiting through Screen.waitFor because the
 * data arrives after the screen opens.
 */
package cn.com.lordavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.setting.NewListActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTest {

	MainActivity main;

	@Before
	public void openMainScreen() throws Exception {
		portal.Portal.start();
		main = Screen.openMain(null);
	}

	@Test
	public void homePageShowsNoticesAndMarketNewsAndOpensTheMessageCentre() throws Exception {
		final ViewGroup ticker = (ViewGroup) main.findViewById(R.id.bank_news_text_view);
		// Waits for the ticker to hold one notice before checking the other. Tapping the first
		// item must start NewListActivity.
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Screen.texts(ticker).contains("年末理财季");
			}
		}));
		assertTrue(Screen.texts(ticker).contains("系统升级公告"));
		ticker.getChildAt(0).performClick();
		assertEquals(NewListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void accountTabShowsTheAccountOverview() throws Exception {
		Screen.login(main);
		main.findViewById(R.id.account_tab).performClick();
		// The figures need a login, and waiting on the total shows the overview has arrived. The
		// total has no separator, while the fixed deposit has a thousands separator.
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				TextView total = (TextView) main.findViewById(R.id.total_asset_text);
				return total != null && "52800.00".equals(total.getText().toString());
			}
		}));
		assertEquals("张三", ((TextView) main.findViewById(R.id.name_text)).getText().toString());
		assertEquals("Example Bank", ((TextView) main.findViewById(R.id.account_bank)).getText().toString());
		assertEquals("20,000.00", ((TextView) main.findViewById(R.id.fixed_deposit_text)).getText().toString());
	}
}
