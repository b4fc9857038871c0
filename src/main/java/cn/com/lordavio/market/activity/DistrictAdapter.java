/*
 * Supplies rows for DeliverAddressDistActivity's district list, reading directly from the
 * activity's distList so list and adapter share one source. Each row shows the getDistName of the
 * ShopDeliverAddressInfo at its position. Row views are reused through a DistrictViewHolder stored
 * as the view tag.
 */
package cn.com.lordavio.market.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.ShopDeliverAddressInfo;

/**
 * @ClassName: DistrictAdapter
 */
class DistrictAdapter extends BaseAdapter {
    final DeliverAddressDistActivity activity;

    DistrictAdapter(DeliverAddressDistActivity distActivity) {
        super();
        activity = distActivity;
    }

    @Override
    public int getCount() {
        return activity.distList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.distList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever distList changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DistrictViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is offered; otherwise the holder in its tag
        // spares another findViewById.
        if (convertView == null) {
            viewHolder = new DistrictViewHolder(this);
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.district_item, parent, false);
            viewHolder.nameView = ((TextView) convertView.findViewById(R.id.address_name));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DistrictViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(((ShopDeliverAddressInfo) activity.distList.get(position)).getDistName());

        return convertView;
    }
}
