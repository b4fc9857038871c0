/*
 * Tests the red packet screens under Robolectric. Before each test the portal is started, the main
 * screen is opened and logged in, and the side-menu red packet item is tapped, which leaves that
 * screen in the bonus field. Tests then tap rows, dialogs and buttons, and check both what is
 * shown and the amounts and counts written into the JSON that MyAccount.portal() returns.
 * MyAccount.settle is called after each tap whose outcome a later check reads.
 */
package cn.com.lordavio.ui.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BonusJobTest extends JobTest {

	/**
	 * Assigned again by the before-method for every test, so no test reuses another's red packet
	 * screen.
	 */
	BaseActivity bonus;

	/** Logged in, 红包 in the side menu: my red packets (the new-customer one first) and the group ones. */
	@Before
	public void openRedPackets() throws Exception {
		portal.Portal.start();
		MainActivity main = Screen.openMain(null);
		Screen.login(main);
		main.findViewById(R.id.ll_bonus).performClick();
		bonus = MyAccount.next(main);
	}

	static void press(int id) {
		// Clicks a view in whichever dialog was shown last, so it is called only once the dialog
		// holding that id is up.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@Test
	public void myAndGroupRedPacketsAreListed() throws Exception {
		assertEquals("红包", MyAccount.text(bonus, R.id.top_tvTitle));
		assertEquals(View.VISIBLE, bonus.findViewById(R.id.bonus_header_image).getVisibility());
		// getGlobalVisibleRect returns true only when part of the header is actually on screen,
		// which View.VISIBLE alone does not prove.
		assertTrue(bonus.findViewById(R.id.bonus_header_image).getGlobalVisibleRect(new Rect()));
		assertEquals(2, ((ListView) bonus.findViewById(R.id.bonus_list)).getAdapter().getCount());
		// The piece tab switches to the group red packets; row 1 is the one checked here and
		// opened in the next test.
		bonus.findViewById(R.id.bonus_tab_piece).performClick();
		ListView pieces = (ListView) bonus.findViewById(R.id.bonus_piece_list);
		assertTrue(Screen.texts(pieces.getAdapter().getView(1, null, pieces)).contains("30.00"));
		assertTrue(Screen.texts(pieces.getAdapter().getView(1, null, pieces)).contains("发起人:张三"));
	}

	@Test
	public void redPacketsOpenToARandomAmountTakenIntoTheAccount() throws Exception {
		bonus.findViewById(R.id.bonus_header_image).performClick();
		MyAccount.settle(bonus);
		// Opening shows the amount as the dialog's title, and keep_btn takes it in.
		assertEquals("5.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		press(R.id.keep_btn);
		MyAccount.settle(bonus);
		Dialog done = ShadowDialog.getLatestDialog();
		// After the second settle, the latest dialog's keep_btn carries the arrival message, and
		// the first stored red packet's RecAmt holds the same 5.00.
		assertEquals("到账啦到账啦！！！", ((TextView) done.findViewById(R.id.keep_btn)).getText().toString());
		assertEquals("5.00", MyAccount.portal().getJSONObject("bonus").getJSONArray("list").getJSONObject(0).getString("RecAmt"));

		// a group red packet's row: a random amount, then taken in
		bonus.findViewById(R.id.bonus_tab_piece).performClick();
		ListView pieces = (ListView) bonus.findViewById(R.id.bonus_piece_list);
		// The open control is clicked inside a row view built from the adapter, as in the listing
		// test.
		pieces.getAdapter().getView(1, null, pieces).findViewById(R.id.click_bonus_index_remove).performClick();
		MyAccount.settle(bonus);
		assertEquals("5.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
		press(R.id.keep_btn);
		MyAccount.settle(bonus);
		assertEquals("7.00", MyAccount.portal().getJSONObject("bonus").getJSONArray("list").getJSONObject(1).getString("LasAmt"));
	}

	@Test
	public void groupRedPacketIsSentAndSharedWithAWeChatFriend() throws Exception {
		ListView mine = (ListView) bonus.findViewById(R.id.bonus_list);
		// Position 1 is the second row of my red packets, which opens the raising screen.
		mine.performItemClick(mine, 1, 1);
		BaseActivity raising = MyAccount.next(bonus);
		raising.findViewById(R.id.bonus_raising_invite).performClick();
		BaseActivity start = MyAccount.next(raising);
		((EditText) start.findViewById(R.id.input1)).setText("3");
		// The second field follows the first with no further action: a count of 3 gives 30.0.
		assertEquals("30.0", MyAccount.text(start, R.id.input2));
		// without a network the sending fails, and it can be sent again
		ConnectivityManager network = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		start.findViewById(R.id.button1).performClick();
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		// The failed send leaves the button enabled, which is what lets the second press go
		// through once the network is back.
		assertTrue(start.findViewById(R.id.button1).isEnabled());
		shadowOf(network).setActiveNetworkInfo(connected);
		start.findViewById(R.id.button1).performClick();
		MyAccount.settle(start);
		// The people count of 3 is stored in the portal's bonus object.
		assertEquals("3", MyAccount.portal().getJSONObject("bonus").getString("PepCount"));
		// sentRequests is static and outlives a test; clearing it makes index 0 the request sent
		// by the share below.
		WXAPIFactory.sentRequests.clear();
		press(R.id.bankcode_image);
		// The two presses go to two dialogs in turn: bankcode_image in the first, then the friend
		// button in the one that follows.
		press(R.id.common_shareweichat_friend);
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
		// WXSceneSession is the SDK's scene for a chat with one contact.
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
		assertEquals(start.getString(R.string.invite), sent.message.title);
	}

	@Test
	public void numberOfPeopleChecks() throws Exception {
		BaseActivity start = Robolectric.buildActivity(StartBobusActivity.class).setup().get();
		start.findViewById(R.id.button1).performClick();
		// The start screen is built directly; with no count typed, the empty-input toast comes
		// first.
		assertEquals("请输入总人数", ShadowToast.getTextOfLatestToast());
		((EditText) start.findViewById(R.id.input1)).setText("10");
		start.findViewById(R.id.button1).performClick();
		// 10 lies outside the allowed range.
		assertEquals("分享总人数应大于1人且小于10人", ShadowToast.getTextOfLatestToast());
		((EditText) start.findViewById(R.id.input1)).setText(" ");
		start.findViewById(R.id.button1).performClick();
		// A single space counts as empty, not as a bad number.
		assertEquals("请输入总人数", ShadowToast.getTextOfLatestToast());
		((EditText) start.findViewById(R.id.input1)).setText("99999999999");
		start.findViewById(R.id.button1).performClick();
		// 99999999999 is larger than an int can hold, yet it still gets the range message rather
		// than an error.
		assertEquals("分享总人数应大于1人且小于10人", ShadowToast.getTextOfLatestToast());
	}
}
