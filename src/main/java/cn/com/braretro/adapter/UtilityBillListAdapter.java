/*
 * Shows PaymentInfo entries as utility bill rows of utility_bill_list_item. getView inflates a row
 * only when none is recycled and caches its seven text views in a UtilityBillViewHolder kept as
 * the tag. It then writes the sequence, term, bill type label, region, user number, amount and
 * channel. The bill type code decides both the label, through FormatUtils.getUtilityTypeText, and
 * the region text.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.R;
import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

import java.util.ArrayList;

/**
 * 缴费列表adapter
 *
 */
public class UtilityBillListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list whose elements must be PaymentInfo, since getView casts them.
     */
    private ArrayList items;

    public UtilityBillListAdapter(Context context, ArrayList items) {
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
        UtilityBillViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the row is not attached here and the list adds it.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.utility_bill_list_item,
                    null);
            holder = new UtilityBillViewHolder(this);
            //序号
            holder.seqText = (TextView) convertView
                    .findViewById(R.id.payment_info_seq_text);
            //账期
            holder.termDateText = (TextView) convertView
                    .findViewById(R.id.payment_info_term_date_text);
            //项目 
            holder.billTypeText = ((TextView) convertView
                    .findViewById(R.id.payment_info_bill_type_text));
            //地区
            holder.regionText = (TextView) convertView
                    .findViewById(R.id.payment_info_region_text);
            //户号	
            holder.userNoText = (TextView) convertView
                    .findViewById(R.id.payment_info_user_no_text);
            //金额	
            holder.amountText = (TextView) convertView
                    .findViewById(R.id.payment_info_amount_text);
            //渠道
            holder.channelText = (TextView) convertView
                    .findViewById(R.id.payment_info_channel_text);

            convertView.setTag(holder);
        } else {
            holder = (UtilityBillViewHolder) convertView.getTag();
        }
        PaymentInfo item = (PaymentInfo) this.items.get(position);
        // Sequence, term, user number and channel are shown exactly as returned.
        holder.seqText.setText(item.getSeq());
        holder.termDateText.setText(item.getTermDate());
        holder.billTypeText.setText(FormatUtils.getUtilityTypeText(item
                .getBilTyp()));
        // getBilTyp must not be null, since equals is called on it. "E" shows 湖北, "W" looks the
        // city up from getAreaCod through FormatUtils.getCityName, and any other code shows 全国.
        // The comparison is case-sensitive, so "e" also shows 全国.
        if (item.getBilTyp().equals("E")) {
            holder.regionText.setText("湖北");
        } else if (item.getBilTyp().equals("W")) {
            holder.regionText.setText(FormatUtils.getCityName(item.getAreaCod()));
        } else {
            holder.regionText.setText("全国");
        }
        holder.userNoText.setText(item.getUsrNo());
        // The bill amount is handed as returned to StringFormatUtils.formatMoneyWithCurrency, with
        // no other formatting first.
        holder.amountText.setText(StringFormatUtils
                .formatMoneyWithCurrency(item.getBilAmt()));
        holder.channelText.setText(item.getChlFlg());
        return convertView;
    }
}
