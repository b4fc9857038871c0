/*
 * Adapter that lists the popup owner's secondaryItems by name, using the same row layout as the
 * delivery address list. Count, items and row data are read from owner.secondaryItems on each
 * call. Recycled rows keep a CommentViewHolder in their view tag.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.FreightAddressInfo;

class FreightAddressAdapter extends BaseAdapter {
    final FilterPopupWindow owner;

    FreightAddressAdapter(FilterPopupWindow filterpopupwindow) {
        owner = filterpopupwindow;
    }

    public int getCount() {
        return owner.secondaryItems.size();
    }

    public Object getItem(int i) {
        return owner.secondaryItems.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // A recycled row's tag is cast to CommentViewHolder, the type stored in the branch that
        // inflates a new row.
        CommentViewHolder holder;
        if (view == null) {
            holder = new CommentViewHolder(this);
            view = owner.inflater.inflate(R.layout.freight_address_item, viewgroup, false);
            holder.itemLabel = (TextView) view.findViewById(R.id.address_item_text);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }
        FreightAddressInfo info = (FreightAddressInfo) owner.secondaryItems.get(i);
        // Only the item's NAME value is shown.
        holder.itemLabel.setText(info.getNAME());
        return view;
    }
}
