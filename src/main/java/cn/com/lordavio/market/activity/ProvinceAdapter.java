/*
 * Supplies rows for DeliverAddressProvinceActivity's province list, reading directly from its
 * provinceList. Each row shows the getProvinceName of the ShopDeliverAddressInfo at its position.
 * Inflated province_item views are reused through a ProvinceViewHolder kept in the view tag, so a
 * rebind only sets the text.
 */
package cn.com.lordavio.market.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.ShopDeliverAddressInfo;

/**
 * @ClassName: ProvinceAdapter
 */
class ProvinceAdapter extends BaseAdapter {
    final DeliverAddressProvinceActivity activity;

    ProvinceAdapter(DeliverAddressProvinceActivity provinceActivity) {
        super();
        activity = provinceActivity;
    }

    @Override
    public int getCount() {
        return activity.provinceList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.provinceList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever provinceList changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProvinceViewHolder viewHolder = null;

        // Inflation and findViewById happen only for a fresh row; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {

            viewHolder = new ProvinceViewHolder(this);

            convertView = LayoutInflater.from(activity.activity).inflate(
                    R.layout.province_item, parent, false);

            viewHolder.nameView = (TextView) convertView.findViewById(R.id.address_name);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ProvinceViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(((ShopDeliverAddressInfo) activity.provinceList.get(position)).getProvinceName());

        return convertView;
    }

}
