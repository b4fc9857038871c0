/*
 * Shows bonus records as rows with an amount, a type label and a status sentence. Each recycled
 * row's views are inflated once and cached in a NewUserBonusViewHolder kept as its tag. Each bind
 * prefixes the amount with ¥ and picks the status sentence from the type and state codes. The type
 * label comes from FormatUtils.getRedPacketTypeText.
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

/**
 * 新用户送现金
 *
 */
public class NewUserBonusAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;

    public NewUserBonusAdapter(Context context, ArrayList items) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewUserBonusViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.newuserbonus_list_item, parent, false);
            viewHolder = new NewUserBonusViewHolder(this);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.nub_item_amount);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.nub_item_type);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.nub_item_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NewUserBonusViewHolder) convertView.getTag();
        }

        BonusInfo info = (BonusInfo) items.get(position);

        // This is plain string concatenation, so a recAmt of 5 shows as "¥5".
        viewHolder.amountView.setText("¥" + info.getRecAmt());

        // Type "s" gets a fixed sentence: state "3" reads 抽取了新人红包 and any other state reads
        // 领取了新人红包. Every other type puts getRefName into the sentence.
        if ("s".equals(info.getCaType())) {

            if ("3".equals(info.getCaState())) {
                viewHolder.statusView.setText("抽取了新人红包");
            } else {
                viewHolder.statusView.setText("领取了新人红包");
            }

        } else {
            viewHolder.statusView.setText("领取了"+info.getRefName()+"的红包");
        }

        // The label uses the same type code that chose the status sentence above.
        viewHolder.typeView.setText(FormatUtils.getRedPacketTypeText(info.getCaType()));

        return convertView;
    }

}
