/*
 * Tests the repayment-card step on its own by calling `BackAcNoCallback.onSuccess` directly with a
 * `Content` of bank name and bank id. A bank the screen accepts turns the button into next, and
 * the click passes the card, the bank and the incoming bundle's `SchoolName` to the upload step.
 * An unknown bank leaves `bankSupported` false and the button unchanged.
 */
package cn.com.lordavio.ui.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.JobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoanSignBackAcNoActivityTest extends JobTest {

	private LoanSignBackAcNoActivity open() {
		Bundle bundle = new Bundle();
		bundle.putString("SchoolName", "S");
		// The screen reads its incoming values from the "bundle" extra, so `SchoolName` is wrapped
		// there.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanSignBackAcNoActivity.class);
		intent.putExtra("bundle", bundle);
		LoanSignBackAcNoActivity activity = Robolectric.buildActivity(LoanSignBackAcNoActivity.class,
				intent).setup().get();
		activity.acNoEdit.setText("6222000011112222");
		return activity;
	}

	@Test
	public void supportedBankLeadsToTheUploadStepWithTheCard() {
		LoanSignBackAcNoActivity activity = open();

		// The comma-separated `Content` reaches the next step split in two: "中国银行" becomes
		// `PayerBankName` and "104" becomes `PayerBankId`.
		new BackAcNoCallback(activity).onSuccess("{\"Content\":\"中国银行,104\"}");
		assertEquals("下一步", activity.nextButton.getText().toString());
		activity.nextButton.performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoanSignUploadStuActivity.class.getName(), next.getComponent().getClassName());
		Bundle sent = next.getBundleExtra("bundle");
		assertEquals("6222000011112222", sent.getString("AcNo"));
		assertEquals("104", sent.getString("PayerBankId"));
		assertEquals("中国银行", sent.getString("PayerBankName"));
		assertEquals("S", sent.getString("SchoolName"));
	}

	@Test
	public void unsupportedBankDoesNotOpenTheNextStep() {
		LoanSignBackAcNoActivity activity = open();

		// An unknown bank leaves the button reading "查询", so no next step can be started.
		new BackAcNoCallback(activity).onSuccess("{\"Content\":\"某某银行,999\"}");

		assertFalse(activity.bankSupported);
		assertEquals("查询", activity.nextButton.getText().toString());
	}
}
