/*
 * Adapter that shows the popup owner's primaryItems as one-line address rows. It keeps no list of
 * its own: count, items and row data are read from owner.primaryItems on each call, so
 * notifyDataSetChanged must follow any change to that list. Rows are recycled through a holder
 * kept in the view's tag.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.DeliverAddressInfo;

/**
 * Lists the delivery addresses held in owner.primaryItems.
 */
class DeliverAddressAdapter extends BaseAdapter {
    final FilterPopupWindow owner;

    DeliverAddressAdapter(FilterPopupWindow filterpopupwindow) {
        owner = filterpopupwindow;
    }

    public int getCount() {
        return owner.primaryItems.size();
    }

    public Object getItem(int i) {
        return owner.primaryItems.get(i);
    }

    /**
     * The row position doubles as the id, so ids shift when items are inserted or removed.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        DeliverAddressViewHolder holder;
        // Only a freshly inflated row needs the findViewById lookup; a recycled row already
        // carries its holder in the tag.
        if (view == null) {
            holder = new DeliverAddressViewHolder(this);
            view = owner.inflater.inflate(R.layout.freight_address_item, viewgroup, false);
            holder.addressText = (TextView) view.findViewById(R.id.address_item_text);
            view.setTag(holder);
        } else {
            holder = (DeliverAddressViewHolder) view.getTag();
        }
        DeliverAddressInfo info = (DeliverAddressInfo) owner.primaryItems.get(i);
        // Joins province, city, district and detail address with single spaces, e.g. "A B C D"; a
        // null part is written as the text "null" by String.valueOf and append.
        String address = new StringBuilder(String.valueOf(info.getProv())).append(" ").append(info.getCity()).append(" ")
                .append(info.getDist()).append(" ").append(info.getDetailAddr()).toString();
        holder.addressText.setText(address);
        return view;
    }
}
