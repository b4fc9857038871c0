/*
 * Choosing no invoice sets invoiceType to "0" and submits straight away, without the validateInput
 * check that the submit button applies.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

class InvoiceNoneClickListener implements View.OnClickListener {
	final OrderInvoiceInfoActivity activity;
	InvoiceNoneClickListener(OrderInvoiceInfoActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.invoiceType = "0";
		activity.submitInvoice();
	}
}
