/*
 * Job tests of the account transaction query. MyAccount.open logs in and shows the account tab,
 * and a tap opens the date form. A valid query opens the paged detail list, while invalid dates
 * are answered by a dialog on the form.
 */
package cn.com.lordavio.ui.accqry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.AbsListView;

import cn.com.braretro.entity.AccQryDetailInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccQueryJobTest extends JobTest {

	AccQuery_DetailActivity openQuery() throws Exception {
		MainActivity main = MyAccount.open().get();
		main.findViewById(R.id.query_detail_layout).performClick();
		return (AccQuery_DetailActivity) MyAccount.next(main);
	}

	@Test
	public void transactionDetailsOfTheChosenDatesArePaged() throws Exception {
		AccQuery_DetailActivity query = openQuery();
		// ten more earlier transactions: a second page
		JSONArray history = MyAccount.portal().getJSONArray("history");
		for (int i = 0; i < 10; i++) {
			// Copying the third history entry ten times gives 13 records in range. With ten per
			// page the list holds 10, then 13 after one more page, and a third fetch toasts that
			// nothing is left.
			history.add(history.get(2));
		}
		query.beginDateEdit.setText("2026-11-01");
		query.endDateEdit.setText("2026-12-01");
		query.findViewById(R.id.btn_accqryinput_query).performClick();
		AccQuery_DetailListActivity list = (AccQuery_DetailListActivity) MyAccount.next(query);
		assertEquals(10, list.details.size());
		assertEquals("商城购物", ((AccQryDetailInfo) list.details.get(0)).getSummary());
		scrollToEnd(list);
		assertEquals(13, list.details.size());
		scrollToEnd(list);
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
	}

	void scrollToEnd(AccQuery_DetailListActivity list) throws Exception {
		list.listView.setSelection(list.listView.getCount() - 1);
		MyAccount.settle(list);
		// The list view is its own scroll listener: once the selection sits on the last row,
		// reporting the idle scroll state is what makes it fetch the next page.
		list.listView.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		MyAccount.settle(list);
	}

	@Test
	public void queryChecksItsDates() throws Exception {
		AccQuery_DetailActivity query = openQuery();
		query.beginDateEdit.setText("2026-11-02");
		query.endDateEdit.setText("2026-11-01");
		// The form's checks come in this order: start after end, end after today, a span over
		// three months. Only then is the portal asked, and its empty answer also shows as a
		// dialog.
		assertEquals("开始时间大于结束时间", query(query));
		query.beginDateEdit.setText(FormatUtils.getCurrentDate());
		query.endDateEdit.setText(FormatUtils.getDateAfterDays(1));
		assertEquals("结束日期不能大于当前日期", query(query));
		query.beginDateEdit.setText("2026-01-01");
		query.endDateEdit.setText("2026-11-01");
		assertEquals("查询日期范围太大，最大可查三个月的记录", query(query));
		query.beginDateEdit.setText("2026-10-01");
		assertEquals("没有交易明细", query(query));
		// With no details no list screen is started, so next finds no intent and returns null.
		assertNull(MyAccount.next(query));
	}

	String query(AccQuery_DetailActivity query) throws Exception {
		query.findViewById(R.id.btn_accqryinput_query).performClick();
		MyAccount.settle(query);
		return Screen.dialog();
	}
}
