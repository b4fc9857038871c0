/*
 * Shows a list of CrowdFundInfo entries, one crowd_fund_list_item row each, with name, rate,
 * period and remaining amount. getView inflates a row only when the list has none to recycle, and
 * caches the four text views in a CrowdFundViewHolder2 kept as the row's tag. Every field is
 * rebound on each call, so a reused row shows no stale text.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import java.util.ArrayList;

/**
 * 众筹列表adapter
 *
 */
public class CrowdFundListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose elements must be CrowdFundInfo, since getView casts them. It is stored, not
     * copied.
     */
    private ArrayList items;

    public CrowdFundListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CrowdFundViewHolder2 holder;
        if (convertView == null) {
            // The parent is passed for layout parameters, but the row is not attached because the
            // ListView adds it.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.crowd_fund_list_item,
                    parent, false);
            holder = new CrowdFundViewHolder2(this);

            holder.productName = (TextView) convertView
                    .findViewById(R.id.product_text);

            // 输入著利率
            holder.productRate = (TextView) convertView
                    .findViewById(R.id.product_rate);
            // 期限
            holder.productPeriod = ((TextView) convertView
                    .findViewById(R.id.product_term));

            holder.productPeriod = (TextView) convertView
                    .findViewById(R.id.product_term);

            // 剩余金额
            holder.remainMoney = (TextView) convertView
                    .findViewById(R.id.product_surplus);
            convertView.setTag(holder);
        } else {
            holder = (CrowdFundViewHolder2) convertView.getTag();
        }
        CrowdFundInfo item = (CrowdFundInfo) this.items.get(position);

        holder.productName.setText(item.getProductName());

        // Rate and period get a fixed suffix: rate "8.5" shows 8.5% and period "90" shows 90天,
        // while a null value prints as "null" plus the suffix. The remaining amount is passed
        // first through FormatUtils.formatTwoDecimals, and that result through
        // StringFormatUtils.formatMoneyWithCurrency.
        holder.productRate.setText(item.getProductRate() + "%");
        holder.productPeriod.setText(item.getProductPeriod() + "天");

        //剩余
        holder.remainMoney.setText(StringFormatUtils
                .formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(item
                        .getCrowdFundRemainMoney())));

        return convertView;
    }
}
