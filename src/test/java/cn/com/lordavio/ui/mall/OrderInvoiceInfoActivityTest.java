/*
 * Opens the invoice screen with type "1" and title 个人, then switches it to a company invoice.
 * Confirming with the title empty keeps the screen open; with a title, it returns result code 1002
 * and a "Bundle" holding type "2" and the typed title.
 */
package cn.com.lordavio.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceInfoActivityTest extends JobTest {

	@Test
	public void companyInvoiceNeedsATitleAndIsReturned() {
		Bundle bundle = new Bundle();
		bundle.putString("invoicetype", "1");
		bundle.putString("invoicetitle", "个人");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInvoiceInfoActivity.class);
		intent.putExtra("Bundle", bundle);
		OrderInvoiceInfoActivity activity = Robolectric.buildActivity(OrderInvoiceInfoActivity.class, intent).setup().get();

		// Choosing company makes the title field editable.
		activity.companyRadio.performClick();
		assertTrue(activity.titleEdit.isEnabled());
		activity.findViewById(R.id.btn_confirm_info).performClick();
		// The screen is still open because the company title is empty.
		assertFalse(activity.isFinishing());

		activity.titleEdit.setText("某某公司");
		activity.findViewById(R.id.btn_confirm_info).performClick();
		// The result code and bundle are read from the shadow, which records what setResult gave.
		assertEquals(1002, shadowOf(activity).getResultCode());
		Bundle result = shadowOf(activity).getResultIntent().getBundleExtra("Bundle");
		assertEquals("2", result.getString("invoicetype"));
		assertEquals("某某公司", result.getString("invoicetitle"));
	}
}
