/*
 * Walks the student loan application from the loan list through loan info, personal info with ID
 * photos, contacts, repayment card and report upload, and checks each screen's input rules.
 * `personalInfo` and `contacts` advance a given starting screen step by step with
 * `MyAccount.next`, so the check tests can begin from a directly built `LoanPreActivity`. Photo
 * picks are simulated by feeding a result intent back to the screen that asked for it. The full
 * flow ends by reading the stored loan from `MyAccount.portal()`.
 */
package cn.com.lordavio.ui.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanJobTest extends JobTest {

	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	/**
	 * Sets an `EditText` by id; the id must belong to an `EditText` or the cast fails.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** 极速贷 (that screen) → 贷款信息 filled in → 个人基本信息 (its province, city and school lists loaded). */
	BaseActivity personalInfo(BaseActivity pre) throws Exception {
		pre.findViewById(R.id.loan_pre_apply).performClick();
		BaseActivity info = MyAccount.next(pre);
		type(info, R.id.loan_info_amount, "8000");
		type(info, R.id.loan_info_date, "12");
		type(info, R.id.loan_info_name, "学费");
		info.findViewById(R.id.loan_sign_info_submit).performClick();
		BaseActivity per = MyAccount.next(info);
		// The mobile field is left as the screen fills it, which `personalInfoChecks` then
		// overwrites.
		type(per, R.id.etSchoolAddr, "北京市海淀区示例路2号");
		type(per, R.id.etFamilyAddr, "北京市东城区示例路1号");
		type(per, R.id.etBirthAddr, "北京市东城区示例路1号");
		type(per, R.id.etEmail, "zhangsan@example.com");
		return per;
	}

	/** The ID card side of that layout, picked from the album. */
	static void photo(BaseActivity per, int side, String name) throws Exception {
		// Taps the side's layout and then the album item in the popup. The recorded picker intent
		// is then answered with `RESULT_OK` and `Screen.picked(name)`, standing in for the album's
		// reply.
		per.findViewById(side).performClick();
		Screen.tap(per, R.id.btn_popup_album);
		shadowOf(per).receiveResult(shadowOf(per).getNextStartedActivity(), Activity.RESULT_OK, Screen.picked(name));
	}

	BaseActivity contacts(BaseActivity pre) throws Exception {
		BaseActivity per = personalInfo(pre);
		// Different file names are used for the two sides, since the same name twice is rejected.
		photo(per, R.id.layout_idcard_front, "front.jpg");
		photo(per, R.id.layout_idcard_back, "back.jpg");
		per.findViewById(R.id.loan_info_submit_btn).performClick();
		return MyAccount.next(per);
	}

	@Test
	public void studentLoanThroughIdCardContactsRepaymentCardAndReport() throws Exception {
		MainActivity main = Screen.openMain(null);
		Screen.login(main);
		// The loan list has three rows, and row 0 opens the quick-loan screen that the flow starts
		// from.
		ListView loans = Screen.recommend(main, "贷款");
		assertEquals("极速贷申请\n工资贷申请\n贷款申请记录\n", Screen.texts(loans));
		loans.performItemClick(null, 0, 0);
		BaseActivity relation = contacts(MyAccount.next(main));
		assertEquals("常用联系人", MyAccount.text(relation, R.id.top_tvTitle));
		type(relation, R.id.sign_relate_first_name, "张父");
		type(relation, R.id.sign_relate_first_phone, "13900000001");
		type(relation, R.id.sign_relate_second_name, "李四");
		type(relation, R.id.sign_relate_second_phone, "13900000002");
		relation.findViewById(R.id.sign_relate_confirm).performClick();
		BaseActivity card = MyAccount.next(relation);
		card.findViewById(R.id.loan_backacno_next).performClick();
		// An empty card number stops at the toast.
		assertEquals("还款卡号不能为空", ShadowToast.getTextOfLatestToast());
		type(card, R.id.loan_backacno_input, "6216610000005678");
		// With a number typed, the first click runs the bank query and `settle` lets it finish.
		// The second click then moves on. `LoanSignBackAcNoActivityTest` shows the button changing
		// from query to next.
		card.findViewById(R.id.loan_backacno_next).performClick();
		MyAccount.settle(card);
		card.findViewById(R.id.loan_backacno_next).performClick();
		BaseActivity upload = MyAccount.next(card);
		upload.findViewById(R.id.sign_upload_pick).performClick();
		shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK, Screen.picked("report.jpg"));
		// The chosen file's name is shown before upload.
		assertEquals("report.jpg", MyAccount.text(upload, R.id.sign_upload_filename));
		upload.findViewById(R.id.sign_upload_confirm).performClick();
		BaseActivity result = MyAccount.next(upload);
		assertEquals("申请结果", MyAccount.text(result, R.id.top_tvTitle));
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		// The first stored loan keeps the amount "8000" and purpose typed on the loan info screen.
		JSONObject loan = MyAccount.portal().getJSONArray("loans").getJSONObject(0);
		assertEquals("8000", loan.getString("Amount"));
		assertEquals("学费", loan.getString("LoanName"));
	}

	@Test
	public void loanInfoChecks() throws Exception {
		BaseActivity pre = Robolectric.buildActivity(LoanPreActivity.class).setup().get();
		pre.findViewById(R.id.loan_pre_apply).performClick();
		BaseActivity info = MyAccount.next(pre);
		// Each click with one more field filled exposes the next rule: amount, then term, then
		// purpose.
		info.findViewById(R.id.loan_sign_info_submit).performClick();
		assertEquals("贷款金额不能为空", ShadowToast.getTextOfLatestToast());
		type(info, R.id.loan_info_amount, "8000");
		info.findViewById(R.id.loan_sign_info_submit).performClick();
		assertEquals("贷款期限不能为空", ShadowToast.getTextOfLatestToast());
		type(info, R.id.loan_info_date, "12");
		info.findViewById(R.id.loan_sign_info_submit).performClick();
		assertEquals("贷款用途不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void personalInfoChecks() throws Exception {
		BaseActivity per = personalInfo(Robolectric.buildActivity(LoanPreActivity.class).setup().get());
		// A 10-digit mobile fails the 11-digit rule.
		type(per, R.id.etMobile, "1380013800");
		per.findViewById(R.id.loan_info_submit_btn).performClick();
		assertEquals("手机号码须为11位", ShadowToast.getTextOfLatestToast());
		type(per, R.id.etMobile, "13800138000");
		type(per, R.id.etSchoolAddr, "");
		per.findViewById(R.id.loan_info_submit_btn).performClick();
		assertEquals("学校地址不能为空", ShadowToast.getTextOfLatestToast());
		type(per, R.id.etSchoolAddr, "北京市海淀区示例路2号");
		per.findViewById(R.id.loan_info_submit_btn).performClick();
		// With no photos picked, the front-photo toast comes first.
		assertEquals("请重新上传身份证正面照", ShadowToast.getTextOfLatestToast());
		photo(per, R.id.layout_idcard_front, "front.jpg");
		// Both sides are given "front.jpg", which triggers the duplicate-photo toast.
		photo(per, R.id.layout_idcard_back, "front.jpg");
		per.findViewById(R.id.loan_info_submit_btn).performClick();
		assertEquals("上传照片不能重复", ShadowToast.getTextOfLatestToast());
		photo(per, R.id.layout_idcard_back, "back.jpg");
		// An address with nothing after "@" fails the email format check.
		type(per, R.id.etEmail, "zhangsan@");
		per.findViewById(R.id.loan_info_submit_btn).performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactChecks() throws Exception {
		BaseActivity relation = contacts(Robolectric.buildActivity(LoanPreActivity.class).setup().get());
		// With the contact fields empty, the empty-phone toast comes first.
		relation.findViewById(R.id.sign_relate_confirm).performClick();
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		// The first number has 10 digits.
		type(relation, R.id.sign_relate_first_phone, "1390000000");
		type(relation, R.id.sign_relate_second_phone, "13900000002");
		relation.findViewById(R.id.sign_relate_confirm).performClick();
		assertEquals("手机号码须为11位", ShadowToast.getTextOfLatestToast());
		// Both numbers now equal "13900000002".
		type(relation, R.id.sign_relate_first_phone, "13900000002");
		relation.findViewById(R.id.sign_relate_confirm).performClick();
		assertEquals("手机号码须不同", ShadowToast.getTextOfLatestToast());
		// "13800138000" is rejected as the bound phone number.
		type(relation, R.id.sign_relate_first_phone, "13800138000");
		relation.findViewById(R.id.sign_relate_confirm).performClick();
		assertEquals("不能与绑定手机号相同", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noRecordsCloseTheRecordScreen() throws Exception {
		// With the stored loan list emptied, the records screen shows a no-records dialog and
		// finishes once it is confirmed.
		MyAccount.portal().getJSONArray("loans").clear();
		BaseActivity records = Robolectric.buildActivity(LoanApplyRecordActivity.class).setup().get();
		MyAccount.settle(records);
		assertEquals("没有记录查询", Screen.dialog());
		Screen.confirm();
		assertTrue(records.isFinishing());
	}
}
