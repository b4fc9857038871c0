/*
 * Builds a SkuSelectDialog on a bare activity with one option, size, and two SKUs. It then feeds
 * the dialog's listeners a choice of the second SKU directly and checks the price shown and the
 * quantity cap.
 */
package cn.com.lordavio.market.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.com.braretro.entity.SkuInfo;
import cn.com.braretro.entity.SkuSelectInfo;
import cn.com.lordavio.market.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkuSelectDialogTest {

	/**
	 * skuVal is a JSON object keyed by the option name, while price and stock are kept as strings.
	 */
	private static SkuInfo sku(String size, String price, String stock) {
		SkuInfo sku = new SkuInfo();
		sku.setSkuVal("{\"size\":\"" + size + "\"}");
		sku.setPrice(price);
		sku.setStock(stock);
		return sku;
	}

	@Test
	public void chosenSkuShowsItsPriceAndCapsTheQuantityAtItsStock() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SkuSelectInfo option = new SkuSelectInfo();
		option.setKeyname("size");
		// S costs 10.00 with 5 in stock; L costs 12.00 with 2 in stock.
		SkuSelectDialog dialog = new SkuSelectDialog(host, new ArrayList(Arrays.asList(option)),
				new ArrayList(Arrays.asList(sku("S", "10.00", "5"), sku("L", "12.00", "2"))), "a.png", "3");
		dialog.show();

		// The tag layout reports a tap to both listeners, selection first.
		new SkuSelectionListener(dialog).onSelected(Collections.singleton(1));
		new SkuClickListener(dialog).onTagClick(dialog.skuFlowLayout.getChildAt(1), 1, dialog.skuFlowLayout);
		assertEquals("\u00A512.00", ((TextView) dialog.findViewById(R.id.sku_price)).getText().toString());

		// Typing 9 with L chosen leaves 2, which is L's stock.
		dialog.quantityInput.setText("9");
		assertEquals("2", dialog.quantityInput.getText().toString());
	}
}
