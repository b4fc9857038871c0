/*
 * Backs a list of bonus records. Each recycled row is inflated once, and its two text views are
 * cached in an InfoViewHolder stored as the row's tag. On each bind the row shows either a
 * reference name or a masked user name, chosen by the type code. It also shows either the received
 * amount in yuan or a "not claimed" label, chosen by the state code.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;

import java.util.ArrayList;

public class BonusListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held, not copied, and getView casts each element to BonusInfo, so callers must
     * fill it with BonusInfo and call notifyDataSetChanged after changing it.
     */
    private ArrayList items;

    public BonusListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever items before a row are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        InfoViewHolder holder = null;

        // Only a fresh inflate looks up the child views; a recycled row reuses the holder saved in
        // its tag, which skips repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bonuslist_item, null);
            holder = new InfoViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.bonukist_item_name_textview);
            holder.valueText = (TextView) convertView.findViewById(R.id.bonusitem_amount_textview);
            convertView.setTag(holder);
        } else {
            holder = (InfoViewHolder) convertView.getTag();
        }

        BonusInfo info = (BonusInfo) items.get(position);

        // Type "r" shows the reference name as it is; every other type shows the user name passed
        // through maskAllButLast.
        if ("r".equals(info.getCaType())) {
            holder.titleText.setText(info.getRefName());
        } else {
            holder.titleText.setText(FormatUtils.maskAllButLast(info.getUserName()));
        }

        // Only state "4" shows the amount, so a recAmt of 8.8 renders as "8.8元"; any other state
        // shows 未领取 ("not claimed").
        if ("4".equals(info.getCaState())) {
            holder.valueText.setText(info.getRecAmt() + "元");
        } else {
            holder.valueText.setText("未领取");
        }

        return convertView;
    }

}
