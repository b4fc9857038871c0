/*
 * List adapter for TypePopupWindow that reads the popup's items directly. Each row shows one
 * HotPrdInfo's type name, and the item id is the position.
 */
package cn.com.lordavio.market.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.HotPrdInfo;
import cn.com.lordavio.R;

public class TypePopupAdapter extends BaseAdapter {

    final TypePopupWindow popup;

    public TypePopupAdapter(TypePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public int getCount() {
        // Reads popup.items on each call, so the count always follows that list's current size.
        return popup.items.size();
    }

    @Override
    public Object getItem(int position) {
        return popup.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = LayoutInflater.from(popup.context).inflate(R.layout.layout_tv_item, null);
        TextView textView = (TextView) contentView.findViewById(R.id.tv_info);
        // Every element of items must be a HotPrdInfo, or this cast throws ClassCastException.
        HotPrdInfo typeInfo = (HotPrdInfo) popup.items.get(position);
        textView.setText(typeInfo.getType_name());
        return contentView;
    }

}
