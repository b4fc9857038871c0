/*
 * Forwards a tap on a shop's invoice row to the adapter's InvoiceChangeListener, if one is set at
 * tap time. It passes the positions plus the type and title text views of the holder it was
 * created with, so the callback can update those views in place.
 */
package cn.com.braretro.adapter;

import android.view.View;

class InvoiceClickListener implements View.OnClickListener {
    final OrderExpandableAdapter adapter;
    private final int groupPosition;
    private final int childPosition;
    private final GoodsChildViewHolder holder;

    InvoiceClickListener(OrderExpandableAdapter adapter, int groupPosition, int childPosition, GoodsChildViewHolder holder) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.invoiceChangeListener != null) {
            adapter.invoiceChangeListener
                    .doChangeInvoice(groupPosition, childPosition, holder.invoiceTypeText, holder.invoiceTitleText);
        }
    }
}
