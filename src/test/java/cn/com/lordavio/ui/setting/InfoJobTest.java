/*
 * Covers the informational settings rows: operation log, message centre, FAQ, customer-service
 * hotline, and the bank website entry reached from the main screen's settings tab. Each test
 * asserts on a list count, a toast, a dialog message, a WebView's last loaded URL or a started
 * intent.
 */
package cn.com.lordavio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoJobTest extends JobTest {

	@Test
	public void operationLog() throws Exception {
		Jobs.login();
		Activity query = Jobs.setting(1);
		query.findViewById(R.id.btn_all).performClick();
		OperationLogQryList list = (OperationLogQryList) Jobs.next(query);
		// The "all" query yields one entry; scrolling to the end then asks for more and gets the
		// no-more-records toast.
		assertEquals(1, list.adapter.getCount());
		Jobs.scrollToEnd(list.refreshListView);
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void operationLogChecks() throws Exception {
		Jobs.login();
		Activity query = Jobs.setting(1);
		query.findViewById(R.id.btn_today).performClick();
		Jobs.next(query);
		// The "today" query is expected to produce the no-details dialog.
		assertEquals("暂无明细", Screen.dialog());
	}

	@Test
	public void messageCentre() throws Exception {
		Jobs.login();
		NewListActivity centre = (NewListActivity) Jobs.setting(10);
		centre = (NewListActivity) Jobs.next(centre);
		// Taps position 1 of the refresh list; the URL asserted next belongs to that row.
		centre.refreshListView.performItemClick(null, 1, 0);
		Activity web = Jobs.next(centre);
		assertEquals("https://mall.example/portal/news/m2.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

		// The same centre instance stays in use: the news tab fills listView, and refreshListView
		// is scrolled afterwards to reach the end-of-list toast.
		centre.newsRadio.performClick();
		Jobs.next(centre);
		centre.listView.performItemClick(null, 0, 0);
		Activity detail = Jobs.next(centre);
		assertEquals("系统升级公告", Jobs.text(detail, R.id.tv_title));

		Jobs.scrollToEnd(centre.refreshListView);
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void faq() throws Exception {
		Jobs.login();
		Activity faq = Jobs.setting(11);
		assertEquals("file:///android_asset/problem.html", shadowOf((WebView) faq.findViewById(R.id.wv_question)).getLastLoadedUrl());
	}

	@Test
	public void callCustomerService() throws Exception {
		Jobs.login();
		Activity hotline = Jobs.setting(12);
		((ListView) hotline.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
		assertEquals("是否拨打客服电话：555-0100", Screen.dialog());
		Screen.confirm();
		// Confirming the dialog must start an ACTION_CALL intent from the hotline screen.
		Intent call = shadowOf(hotline).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
	}

	@Test
	public void bankWebsite() throws Exception {
		// This test skips Jobs.login and starts the portal itself; idling the main looper after
		// the tab tap lets the settings list fill before its row 3 is tapped.
		portal.Portal.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.settings_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AdapterView) main.findViewById(R.id.list)).performItemClick(null, 3, 0);
		Activity site = Jobs.next(main);
		assertEquals("https://ebank.example/", Jobs.text(site, R.id.lordavio_website_text));
	}
}
