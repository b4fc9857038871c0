package cn.com.lordavio.ui.qrpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.FormatUtils;

/**
 * Lists minMaxAmounts for the password-free limit picker, and the selected entry is the one equal
 * to formatThousands(Constant.freeAmount).
 */
public class AmountListAdapter extends BaseAdapter {
    final QrOptionActivity activity;

    public AmountListAdapter(QrOptionActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Shows the check mark tagged with the matching index and hides every other one in
     * optionItems, but if no entry matches, visibilities are left untouched.
     */
    final void updateSelection() {
        int i;
        for(i = 0; i < this.activity.minMaxAmounts.size(); ++i) {
            // List entries must already be in formatThousands form, since the comparison is exact
            // string equality.
            if(FormatUtils.formatThousands(Constant.freeAmount).equals(this.activity.minMaxAmounts.get(i))) {
                int j;
                for(j = 0; j < this.activity.optionItems.size(); ++j) {
                    ImageView checkView = (ImageView)this.activity.optionItems.get(j);
                    // Each check view is tagged with the list position it is bound to.
                    if(checkView.getTag().equals(i)) {
                        checkView.setVisibility(View.VISIBLE);
                    }
                    else {
                        checkView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public int getCount() {
        return this.activity.minMaxAmounts.size();
    }

    public Object getItem(int position) {
        return this.activity.minMaxAmounts.get(position);
    }

    public long getItemId(int position) {
        return ((long)position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AmountViewHolder holder;
        if(convertView == null) {
            view = ((LayoutInflater)this.activity.context.getSystemService("layout_inflater")).inflate(R.layout.amount_list_item, null);
            holder = new AmountViewHolder(this);
            holder.titleView = (TextView)view.findViewById(R.id.amount_list_title_view);
            holder.descView = (TextView)view.findViewById(R.id.amount_list_desc_view);
            holder.checkView = (ImageView)view.findViewById(R.id.amount_list_check_view);
            view.setTag(holder);
            this.activity.optionItems.add(holder.checkView);
        }
        else {
            view = convertView;
            holder = (AmountViewHolder)convertView.getTag();
        }

        // The description line is never shown in this list.
        holder.descView.setVisibility(View.GONE);
        holder.titleView.setText((CharSequence)this.activity.minMaxAmounts.get(position));
        if(FormatUtils.formatThousands(Constant.freeAmount).equals(this.activity.minMaxAmounts.get(position))) {
            holder.checkView.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkView.setVisibility(View.GONE);
        }

        // Odd positions get the alternate row background.
        if(position % 2 != 0) {
            view.setBackgroundResource(R.color.list_alternating_bg);
        }

        // Each row's check view is kept once, at inflation, and tagged with the position bound.
        holder.checkView.setTag(position);
        return view;
    }
}
