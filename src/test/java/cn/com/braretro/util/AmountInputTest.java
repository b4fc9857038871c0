/*
 * Robolectric test of bindAmountInput: the amount typed into the field appears in the second view
 * as Chinese capital money, and the field accepts at most two decimals.
 */
package cn.com.braretro.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.EditText;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class AmountInputTest {

	@Test
	public void showsTheTypedAmountInCapitalsAndKeepsTwoDecimals() {
		EditText amountEdit = new EditText(RuntimeEnvironment.getApplication());
		TextView capitalView = new TextView(RuntimeEnvironment.getApplication());
		StringFormatUtils.bindAmountInput(amountEdit, capitalView);

		amountEdit.setText("0");
		assertEquals("零元整", capitalView.getText().toString());

		amountEdit.setText("1001.5");
		// After "1001.5", appending "6" makes two decimals; the next "7" is rejected, so the field
		// stays "1001.56" and the capitals include cents.
		amountEdit.getText().append("6");
		amountEdit.getText().append("7");
		assertEquals("1001.56", amountEdit.getText().toString());
		assertEquals("壹仟零壹元伍角陆分", capitalView.getText().toString());
	}
}
