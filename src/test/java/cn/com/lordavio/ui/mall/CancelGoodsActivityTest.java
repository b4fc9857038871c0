/*
 * Tests of the refund form with no portal involved. open builds the activity from a "Bundle" extra
 * holding the item, Flag and State. It then feeds RefundAmountCallback a reply whose maxAmt is
 * 50.00, which becomes the form's cap. The tests call the callbacks' onSuccess themselves in place
 * of portal replies and read the form's fields directly.
 */
package cn.com.lordavio.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.braretro.entity.OrderItemInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CancelGoodsActivityTest extends JobTest {

	private CancelGoodsActivity open() {
		OrderItemInfo item = new OrderItemInfo();
		item.setOrderItemId("I1");
		item.setOrderNo("O1");
		Bundle bundle = new Bundle();
		bundle.putSerializable("ItemInfo", item);
		bundle.putString("Flag", "1");
		bundle.putString("State", "3");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelGoodsActivity.class);
		intent.putExtra("Bundle", bundle);
		CancelGoodsActivity activity = Robolectric.buildActivity(CancelGoodsActivity.class, intent).setup().get();
		// The 50.00 cap is why 20 passes checkInput below and 60 fails.
		new RefundAmountCallback(activity).onSuccess("{\"maxAmt\":\"50.00\"}");
		return activity;
	}

	@Test
	public void acceptedRefundOpensTheSuccessPage() {
		CancelGoodsActivity activity = open();
		activity.amountEdit.setText("20");
		activity.findViewById(R.id.refund_submit_btn).performClick();

		// An empty JSON object counts as success and opens the success page. That page gets State
		// and Flag passed on from the form's own bundle.
		new CancelGoodsCallback2(activity).onSuccess("{}");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderCancelSuccessActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getBundleExtra("Bundle").getString("State"));
		assertEquals("1", next.getBundleExtra("Bundle").getString("Flag"));
	}

	@Test
	public void returningGoodsNeedsTheExpressDetails() {
		CancelGoodsActivity activity = open();
		activity.findViewById(R.id.refund_returngoods).performClick();
		assertEquals(View.VISIBLE, activity.postLayout.getVisibility());
		// Return-goods both shows the post layout and sets hasGoodReturn, and the second makes
		// checkInput require the express fields.
		assertTrue(activity.hasGoodReturn);

		activity.amountEdit.setText("20");
		// 20 is within the cap, but the express fields are still empty, so the input is rejected
		// until both are filled.
		assertFalse(activity.checkInput());
		((android.widget.EditText) activity.findViewById(R.id.express_type_edit)).setText("EMS");
		((android.widget.EditText) activity.findViewById(R.id.express_no_edit)).setText("E1");
		assertTrue(activity.checkInput());
		activity.amountEdit.setText("60");
		assertFalse(activity.checkInput());
	}
}
