/*
 * Invoice submit button handler; submitInvoice runs only when validateInput returns true.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

class InvoiceSubmitClickListener implements View.OnClickListener {
	final OrderInvoiceInfoActivity activity;
	InvoiceSubmitClickListener(OrderInvoiceInfoActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.submitInvoice();
		}
	}
}
