/*
 * Callback for an invoice row tap, given positions and the row's invoice text views.
 */
package cn.com.braretro.adapter;

import android.widget.TextView;

public interface InvoiceChangeListener {
    public void doChangeInvoice(int groupPosition, int childPosition, TextView invoiceTypeText, TextView invoiceTitleText);
}
